/*
 * A functional interface for one unit of work, run by execute.
 */
package tasks

fun interface Task {
    fun execute()
}
