/*
 * Wraps an SQLite database; closing the handle closes the database.
 */
package sql

import android.database.sqlite.SQLiteDatabase
import java.io.Closeable

class DatabaseHandle(val database: SQLiteDatabase) : Closeable {
    override fun close() = database.close()
}
