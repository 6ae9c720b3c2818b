package menu

import android.content.Context

/**
 * A menu; closing it tells each of its presenter callbacks.
 */
open class MenuModel(val context: Context) {
    val presenterCallbacks = ArrayList<MenuPresenterCallback>()

    open fun rootMenu(): MenuModel = this

    fun close(allMenusAreClosing: Boolean) {
        for (callback in presenterCallbacks.toList()) {
            callback.onCloseMenu(this, allMenusAreClosing)
        }
    }
}
