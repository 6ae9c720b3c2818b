package sqlite

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The open state of helper's database: the database, how often it was opened and by which threads.
 */
class ConnectionState(@JvmField val helper: SQLiteOpenHelper) {
    @JvmField
    var database: SQLiteDatabase? = null

    @JvmField
    var openCount = 0

    @JvmField
    val threads = LinkedHashSet<Thread>()
}
