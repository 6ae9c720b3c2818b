package bars

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import com.belvofen.`var`.R
import queue.BarManager

/**
 * A message shown at the bottom of parent while BarManager has it as its current bar. duration: -2
 * stays until replaced, -1 is short, 0 long, any other value milliseconds.
 */
class MessageBar(context: Context, private val parent: ViewGroup, content: View, contentCallback: View) {
    // The view holds its bar, so the callback that BarManager keeps weakly lives while it shows.
    val view = FrameLayout(context).apply { addView(content); tag = this@MessageBar }
    var duration = -1
    val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    val callback = object : BarManager.Callback {
        override fun show() {
            parent.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }

        override fun dismiss(event: Int) {
            parent.removeView(view)
            BarManager.getInstance().onDismissed(this)
        }
    }

    companion object {
        @JvmField
        val ATTRS = intArrayOf(R.attr.messageBarButtonStyle, R.attr.messageBarTextStyle)
    }
}
