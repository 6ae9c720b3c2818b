/*
 * Runs the interstitial ad flow for the play activity. A loaded ad is stored on the activity,
 * given the activity's event listener and shown at once. A failed load or a dismissal lets the
 * loader show its next question.
 */
package playcore

import com.belvofen.`var`.play.PlayActivity
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener

class AdCallbacks(private val activity: PlayActivity) : InterstitialAdLoadListener, InterstitialAdEventListener {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        activity.interstitialAd = interstitialAd
        interstitialAd.setAdEventListener(activity.interstitialListener)
        interstitialAd.show(activity)
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        activity.loader.showNext()
    }

    override fun onAdDismissed() {
        // Detaches the event listener before the activity drops its reference to the ad.
        activity.interstitialAd?.setAdEventListener(null)
        activity.interstitialAd = null
        activity.loader.showNext()
    }
}
