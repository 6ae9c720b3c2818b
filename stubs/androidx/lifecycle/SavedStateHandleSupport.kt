// Stands in for androidx.lifecycle's SavedStateHandleSupport: the owner's saved-state handles, made once and kept in its store.
package androidx.lifecycle

object M_2 {
    @JvmStatic
    fun e(owner: X_2): Any = owner.store.getOrPut("androidx.lifecycle.internal.SavedStateHandlesVM") { LinkedHashMap<String, Any?>() }
}
