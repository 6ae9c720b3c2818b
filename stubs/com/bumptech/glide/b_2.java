// Stand-in for Glide's request manager under its shrunk name: e(context) gives the manager of a context.
package com.bumptech.glide;

import android.content.Context;

public class b_2 {
    public final Object b = null;
    public final Context c;

    private b_2(Context context) {
        c = context;
    }

    public static b_2 e(Context context) {
        return new b_2(context);
    }
}
