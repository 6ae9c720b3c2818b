// Stand-in for Material's NavigationBarView: shows one tab per item of the menu that the layout
// names, and hands a tapped item to the menu callback, which reads the listener that
// setOnItemSelectedListener set.
package com.google.android.material.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import app.dispatch.DispatchHandler
import com.belvofen.`var`.R
import menu.MenuModel

abstract class NavigationBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** The item-selected listener; the selection itself goes through the menu callback. */
    interface OnItemSelectedListener

    @JvmField
    var selectedListener: OnItemSelectedListener? = null

    private val model = MenuModel(context)
    private val callback = DispatchHandler(18, this)

    init {
        val styled = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationView)
        val menuRes = styled.getResourceId(R.styleable.BottomNavigationView_menu, 0)
        styled.recycle()
        val menu = PopupMenu(context, this).menu
        if (menuRes != 0) MenuInflater(context).inflate(menuRes, menu)
        for (i in 0 until menu.size()) addTab(menu.getItem(i))
    }

    private fun addTab(item: MenuItem) {
        addView(TextView(context).apply {
            id = item.itemId
            text = item.title
            gravity = Gravity.CENTER
            setPadding(0, 24, 0, 24)
            setOnClickListener { callback.onMenuItemSelected(model, item) }
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        selectedListener = listener
    }
}
