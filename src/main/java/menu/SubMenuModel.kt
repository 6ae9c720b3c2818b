package menu

/**
 * A menu opened from [item] of [parentMenu].
 */
class SubMenuModel(val parentMenu: MenuModel, val item: Item) : MenuModel(parentMenu.context) {
    override fun rootMenu() = parentMenu.rootMenu()

    class Item(val id: Int)
}
