// Stands in for androidx.lifecycle's SavedStateHandleSupport: the owner's saved-state handles, made once and kept in its store.
package androidx.lifecycle

object SavedStateHandleSupport {
    @JvmStatic
    fun getSavedStateHandlesVM(owner: ViewModelStoreOwner): Any =
        owner.viewModelStore.getOrPut("androidx.lifecycle.internal.SavedStateHandlesVM") { LinkedHashMap<String, Any?>() }
}
