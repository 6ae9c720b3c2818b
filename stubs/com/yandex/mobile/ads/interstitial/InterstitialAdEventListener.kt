// Stand-in for Yandex Mobile Ads' InterstitialAdEventListener.
package com.yandex.mobile.ads.interstitial

interface InterstitialAdEventListener {
    fun onAdDismissed()
}
