// Stand-in for AndroidX RecyclerView's item divider under its shrunk name: a vertical list divider.
package androidx.recyclerview.widget;

import android.content.Context;

public class w_2 extends DividerItemDecoration {
    public w_2(Context context) {
        super(context, VERTICAL);
    }
}
