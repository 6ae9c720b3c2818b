/*
 * Only kind 3 acts on clicks. Each such click attaches one more value listener to "tournaments",
 * and none is removed here; other kinds ignore clicks.
 */
package listeners

import android.view.View
import app.dispatch.DispatchHandler
import com.google.firebase.database.FirebaseDatabase
import loading.DataLoader

/**
 * Kind 3 reads the tournaments list again.
 */
class ClickHandler(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 3) FirebaseDatabase.getInstance().getReference("tournaments").addValueEventListener(DispatchHandler(11, DataLoader(20)))
    }
}
