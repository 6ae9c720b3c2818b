/*
 * A no-op Invokable whose invoke always returns Done.VALUE, with INSTANCE shared at arity zero.
 */
package app.youtube.player

import kotlin.jvm.internal.Lambda
import lambdas.Invokable
import result.Done

class UnitAction(arity: Int) : Lambda<Any?>(arity), Invokable {
    override fun invoke(): Any? = Done.VALUE

    companion object {
        @JvmField
        val INSTANCE = UnitAction(0)
    }
}
