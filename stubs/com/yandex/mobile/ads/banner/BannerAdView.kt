// Stand-in for Yandex Mobile Ads' BannerAdView: no ads are served; the view keeps the banner's room.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View

class BannerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun setAdSize(size: BannerAdSize) {
        minimumHeight = (size.height * resources.displayMetrics.density).toInt()
    }
}
