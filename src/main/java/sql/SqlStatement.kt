package sql

/**
 * One SQL statement; its values are bound as parameters.
 */
class SqlStatement(private val sql: String, private vararg val args: Any?) {
    fun execute(executor: StatementExecutor) = executor.execute(sql, args)

    override fun toString() = sql
}
