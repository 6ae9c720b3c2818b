// Stand-in for AppCompat's ActionMenuPresenter: d is its menu, z the open submenu's item id, f its callback.
package androidx.appcompat.widget

import menu.MenuModel
import menu.MenuPresenterCallback

class k_2 {
    var d: MenuModel? = null
    var z = 0
    var f: MenuPresenterCallback? = null
}
