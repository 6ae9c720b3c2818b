// Stand-in for Yandex Mobile Ads' BannerAdSize: a sticky banner of the given width in dp, 50 dp high.
package com.yandex.mobile.ads.banner

import android.content.Context

class BannerAdSize private constructor(val width: Int, val height: Int) {
    companion object {
        @JvmStatic
        fun stickySize(context: Context, width: Int) = BannerAdSize(width, 50)
    }
}
