// Stand-in for AppCompat ToolbarActionBar's menu clicker: b is the action bar, whose b is the window callback.
package androidx.appcompat.app

import android.view.Window

class P_2(val b: ToolbarActionBar) {
    class ToolbarActionBar(val b: Window.Callback)
}
