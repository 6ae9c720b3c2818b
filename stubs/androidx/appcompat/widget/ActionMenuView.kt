// Stand-in for AppCompat's ActionMenuView: B is its item-click listener, w its menu-builder callback.
package androidx.appcompat.widget

import android.content.Context
import android.widget.LinearLayout
import menu.MenuCallback

class ActionMenuView(context: Context) : LinearLayout(context) {
    var B: Any? = null
    var w: MenuCallback? = null
}
