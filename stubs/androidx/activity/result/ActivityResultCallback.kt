// Stand-in for AndroidX Activity's ActivityResultCallback: receives a parsed activity result.
package androidx.activity.result

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}
