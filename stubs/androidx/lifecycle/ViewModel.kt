// Stand-in for AndroidX lifecycle's ViewModel.
package androidx.lifecycle

abstract class ViewModel
