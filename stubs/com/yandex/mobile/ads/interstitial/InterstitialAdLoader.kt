// Stand-in for Yandex Mobile Ads' InterstitialAdLoader: no ads are served. A request with an ad unit
// reports a loaded stand-in ad, one without reports a failure.
package com.yandex.mobile.ads.interstitial

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError

class InterstitialAdLoader(context: Context) {
    private var listener: InterstitialAdLoadListener? = null

    fun setAdLoadListener(listener: InterstitialAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(configuration: AdRequestConfiguration) {
        if (configuration.adUnitId.isEmpty()) {
            listener?.onAdFailedToLoad(AdRequestError(2, "Ad unit id is empty"))
        } else {
            listener?.onAdLoaded(InterstitialAd())
        }
    }
}
