// Stands in for androidx.lifecycle's ViewModelStoreOwner: the owner of a store of view models by key.
package androidx.lifecycle

interface ViewModelStoreOwner {
    val viewModelStore: MutableMap<String, Any>
}
