// Stand-in for AppCompat's Toolbar on the framework one: its menu host's providers and its item-click listener.
package androidx.appcompat.widget

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

class Toolbar(context: Context) : android.widget.Toolbar(context) {
    val menuHostHelper = MenuHostHelper()
    var onMenuItemClickListener: Any? = null

    class MenuHostHelper {
        val menuProviders = CopyOnWriteArrayList<Any>()
    }
}
