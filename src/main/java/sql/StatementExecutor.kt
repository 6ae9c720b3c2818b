package sql

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteStatement
import java.io.Closeable

/**
 * Compiles each distinct SQL text once on the handle's database; closing releases the compiled
 * statements.
 */
class StatementExecutor(private val handle: DatabaseHandle) : Closeable {
    private val compiled = HashMap<String, SQLiteStatement>()

    fun execute(sql: String, args: Array<out Any?>) {
        val statement = compiled.getOrPut(sql) { handle.database.compileStatement(sql) }
        statement.clearBindings()
        args.forEachIndexed { index, value -> DatabaseUtils.bindObjectToProgram(statement, index + 1, value) }
        statement.execute()
    }

    override fun close() {
        compiled.values.forEach { it.close() }
        compiled.clear()
    }
}
