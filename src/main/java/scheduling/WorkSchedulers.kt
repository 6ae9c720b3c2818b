/*
 * Submits Runnables to one shared cached pool of daemon threads, so that pending background work
 * never keeps the JVM running.
 */
package scheduling

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

object WorkSchedulers {

    val background = Scheduler(Executors.newCachedThreadPool { task ->
        Thread(task, "background-work").apply { isDaemon = true }
    })

    class Scheduler(private val executor: ExecutorService) {

        fun schedule(task: Runnable): Future<*> = executor.submit(task)
    }
}
