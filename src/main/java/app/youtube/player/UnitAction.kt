package app.youtube.player

import kotlin.jvm.internal.l
import lambdas.Invokable
import result.Done

/**
 * Always yields Done.VALUE; INSTANCE is the shared zero-arity instance.
 */
class UnitAction(arity: Int) : l(arity), Invokable {
    override fun invoke(): Any? = Done.VALUE

    companion object {
        @JvmField
        val INSTANCE = UnitAction(0)
    }
}
