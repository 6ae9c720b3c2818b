// Stand-in for kotlinx.coroutines' internal scope coroutine: a coroutine of a scope whose parent handle leads to the scope's job.
package kotlinx.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

@OptIn(InternalCoroutinesApi::class)
open class r_2<in T>(context: CoroutineContext) : AbstractCoroutine<T>(context, true, true) {
    class Handle(val parent: Job?)

    val parentHandle = context[Job]?.let(::Handle)
}
