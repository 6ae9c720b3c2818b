// Stand-in for AndroidX lifecycle's ViewModelProvider.Factory: a builds from a class, t from a class and extras.
package androidx.lifecycle

import viewmodel.ModelExtras

interface V_2 {
    fun a(modelClass: Class<*>): S

    fun t(modelClass: Class<*>, extras: ModelExtras): S
}
