// Stand-in for AppCompat Toolbar's action-menu item-click listener; b is its toolbar.
package androidx.appcompat.widget

class p1_2(val b: Toolbar)
