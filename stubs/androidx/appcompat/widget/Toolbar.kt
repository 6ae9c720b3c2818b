// Stand-in for AppCompat's Toolbar on the framework one: H holds the menu providers in b, J is the item-click listener.
package androidx.appcompat.widget

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

class Toolbar(context: Context) : android.widget.Toolbar(context) {
    val H = MenuHost()
    var J: Any? = null

    class MenuHost {
        val b = CopyOnWriteArrayList<Any>()
    }
}
