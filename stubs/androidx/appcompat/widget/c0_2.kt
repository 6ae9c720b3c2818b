// Stand-in for an AppCompat menu-callback marker interface.
package androidx.appcompat.widget

interface c0_2
