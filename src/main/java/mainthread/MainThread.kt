/*
 * Each executed task builds a new main-looper Handler and posts to it.
 */
package mainthread

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor

object MainThread {

    val scheduler: Executor? = Executor { Handler(Looper.getMainLooper()).post(it) }
}
