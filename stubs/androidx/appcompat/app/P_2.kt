// Stand-in for AppCompat ToolbarActionBar's menu clicker, held by its action bar, which holds the window callback.
package androidx.appcompat.app

import android.view.Window

class P_2(val actionBar: ToolbarActionBar) {
    class ToolbarActionBar(val windowCallback: Window.Callback)
}
