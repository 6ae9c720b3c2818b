// Stand-in for AppCompat Toolbar's action-menu item-click listener, held by its toolbar.
package androidx.appcompat.widget

class p1_2(val toolbar: Toolbar)
