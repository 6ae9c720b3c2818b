// Stand-in for the Glide holder class that keeps the app-wide preferences manager.
package com.bumptech.glide;

import prefs.SharedPreferencesManager;

public class d_2 {
    public static SharedPreferencesManager sharedPreferencesManager;

    public static Object b0(Object value) {
        return value instanceof java.util.Optional ? value : java.util.Optional.of(value);
    }
}
