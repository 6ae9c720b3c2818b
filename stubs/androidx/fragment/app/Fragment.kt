// Stand-in for AndroidX Fragment's Fragment: the framework fragment.
package androidx.fragment.app

@Suppress("DEPRECATION")
open class Fragment : android.app.Fragment()
