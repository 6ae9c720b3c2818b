// Stand-in for the AppCompat toolbar wrapper whose menu callback ignores item selection.
package androidx.appcompat.widget

class B_2
