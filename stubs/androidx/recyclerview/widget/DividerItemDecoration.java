// Stand-in for AndroidX RecyclerView's DividerItemDecoration: the theme's list divider drawn
// between items.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;

    public DividerItemDecoration(Context context, int orientation) {
        // Ignores orientation; AndroidX uses it to pick horizontal or vertical dividers.
        super(listDivider(context));
    }

    private static android.graphics.drawable.Drawable listDivider(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
        android.graphics.drawable.Drawable divider = array.getDrawable(0);
        array.recycle();
        return divider;
    }
}
