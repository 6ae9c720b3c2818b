package sql

import android.database.sqlite.SQLiteDatabase
import sqlite.ConnectionState

/**
 * Runs work on the database that its connection opens.
 */
class DatabaseSession(@JvmField val connection: ConnectionState, private val work: (SQLiteDatabase) -> Any?) {
    fun runWith(database: SQLiteDatabase): Any? = work(database)
}
