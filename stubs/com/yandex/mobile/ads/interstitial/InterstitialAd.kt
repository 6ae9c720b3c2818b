// Stand-in for Yandex Mobile Ads' InterstitialAd: nothing is drawn; a shown ad is closed after five
// seconds.
package com.yandex.mobile.ads.interstitial

import android.app.Activity
import android.os.Handler
import android.os.Looper

class InterstitialAd internal constructor() {
    private var listener: InterstitialAdEventListener? = null

    fun setAdEventListener(listener: InterstitialAdEventListener?) {
        this.listener = listener
    }

    fun show(activity: Activity) {
        Handler(Looper.getMainLooper()).postDelayed({ listener?.onAdDismissed() }, 5000)
    }
}
