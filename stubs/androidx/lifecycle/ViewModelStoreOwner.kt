// Stands in for androidx.lifecycle's ViewModelStoreOwner: the owner of a store of view models by key.
package androidx.lifecycle

interface X_2 {
    val store: MutableMap<String, Any>
}
