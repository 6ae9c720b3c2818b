// Stand-in for AndroidX Activity's ActivityResultLauncher: starts the request it was registered for.
package androidx.activity.result

abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)
}
