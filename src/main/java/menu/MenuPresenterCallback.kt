/*
 * Receives a submenu being opened and, through MenuModel.close, each menu that closes.
 */
package menu

interface MenuPresenterCallback {
    fun onOpenSubMenu(subMenu: MenuModel): Boolean

    fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean)
}
