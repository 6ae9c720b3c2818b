/*
 * Reports failed Play Services tasks to the presenter as a failed update, and closes MainActivity
 * whenever a launched activity returns a result.
 */
package app.main.callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.belvofen.`var`.main.MainActivity
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.navigation.NavigationBarView

class ActivityResultHandler(val activity: MainActivity) :
    OnFailureListener, ActivityResultCallback<ActivityResult>, NavigationBarView.OnItemSelectedListener {

    override fun onFailure(e: Exception) {
        activity.presenter.onUpdateFailed(activity)
    }

    override fun onActivityResult(result: ActivityResult) {
        // The result code is not inspected, so any returned result finishes the activity.
        activity.finish()
    }
}
