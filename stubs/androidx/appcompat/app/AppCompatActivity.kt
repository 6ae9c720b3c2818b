// Stand-in for AndroidX AppCompat's AppCompatActivity: a framework Activity that owns a lifecycle
// (moved by the activity's own callbacks) and the activity-result launchers registered on it.
package androidx.appcompat.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycling

open class AppCompatActivity : Activity(), LifecycleOwner {

    private val observers = LinkedHashMap<LifecycleObserver, LifecycleEventObserver>()
    private var state = Lifecycle.State.INITIALIZED
    private val results = ArrayList<(Int, Intent?) -> Unit>()

    override val lifecycle: Lifecycle = object : Lifecycle() {
        override fun addObserver(observer: LifecycleObserver) {
            // New observers get no catch-up events here, unlike AndroidX's LifecycleRegistry,
            // which brings each one up to the current state.
            observers[observer] = Lifecycling.lifecycleEventObserver(observer)
        }

        override fun removeObserver(observer: LifecycleObserver) {
            observers.remove(observer)
        }

        override val currentState: State get() = state
    }

    private fun move(event: Lifecycle.Event) {
        state = event.targetState
        observers.values.toList().forEach { it.onStateChanged(this, event) }
    }

    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I> {
        // The request code is the registration index, starting from 0, where AndroidX's registry
        // generates its own codes.
        val requestCode = results.size
        results.add { code, data -> callback.onActivityResult(contract.parseResult(code, data)) }
        return object : ActivityResultLauncher<I>() {
            override fun launch(input: I) {
                startActivityForResult(contract.createIntent(this@AppCompatActivity, input), requestCode)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        results.getOrNull(requestCode)?.invoke(resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        move(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        move(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        move(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        move(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        move(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        move(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }
}
