// Stand-in for AndroidX lifecycle's ViewModelProvider, for its Factory: create from a class, or from a class and extras.
package androidx.lifecycle

import viewmodel.ModelExtras

class ViewModelProvider {
    interface Factory {
        fun create(modelClass: Class<*>): ViewModel

        fun create(modelClass: Class<*>, extras: ModelExtras): ViewModel
    }
}
