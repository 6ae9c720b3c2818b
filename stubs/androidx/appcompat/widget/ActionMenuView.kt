// Stand-in for AppCompat's ActionMenuView: its item-click listener and its menu-builder callback.
package androidx.appcompat.widget

import android.content.Context
import android.widget.LinearLayout
import menu.MenuCallback

class ActionMenuView(context: Context) : LinearLayout(context) {
    var onMenuItemClickListener: Any? = null
    var menuBuilderCallback: MenuCallback? = null
}
