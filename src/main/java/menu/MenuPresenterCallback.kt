package menu

interface MenuPresenterCallback {
    fun onOpenSubMenu(getIndeedChanged: MenuModel): Boolean

    fun onCloseMenu(p0: MenuModel, p1: Boolean)
}
