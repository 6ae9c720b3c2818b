/*
 * Casts an object to MenuCallback; an object of another type throws ClassCastException.
 */
package outline

import menu.MenuCallback

object Outlines {
    fun castMenuProvider(provider: Any?): MenuCallback = provider as MenuCallback
}
