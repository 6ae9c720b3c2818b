// Stand-in for AppCompat's ActionMenuPresenter: its menu, the open submenu's item id and its callback.
package androidx.appcompat.widget

import menu.MenuModel
import menu.MenuPresenterCallback

class ActionMenuPresenter {
    var menu: MenuModel? = null
    var openSubMenuId = 0
    var callback: MenuPresenterCallback? = null
}
