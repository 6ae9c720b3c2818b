package listeners

import android.view.View
import app.dispatch.DispatchHandler
import com.google.android.gms.internal.measurement.f1_2
import loading.DataLoader

/**
 * Kind 3 reads the tournaments list again.
 */
class ClickHandler(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 3) f1_2.y().a("tournaments").a(DispatchHandler(11, DataLoader(20)))
    }
}
