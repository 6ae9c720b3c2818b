// Stand-in for the Yandex Mobile Ads SDK entry point: keeps the consent it is told and reports
// initialization at once.
package com.yandex.mobile.ads.common

import android.content.Context

object MobileAds {
    var isInitialized = false
        private set
    var locationConsentGiven = false
        private set
    var userConsentGiven = false
        private set
    var ageRestricted = false
        private set

    @JvmStatic
    fun initialize(context: Context, listener: InitializationListener) {
        isInitialized = true
        listener.onInitializationCompleted()
    }

    @JvmStatic
    fun setLocationConsent(consent: Boolean) {
        locationConsentGiven = consent
    }

    @JvmStatic
    fun setUserConsent(consent: Boolean) {
        userConsentGiven = consent
    }

    @JvmStatic
    fun setAgeRestrictedUser(restricted: Boolean) {
        ageRestricted = restricted
    }
}
