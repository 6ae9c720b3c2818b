// Stand-in for Glide's RequestManager: the requests of one context.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    public final Object glide = null;
    public final Context context;

    RequestManager(Context context) {
        this.context = context;
    }
}
