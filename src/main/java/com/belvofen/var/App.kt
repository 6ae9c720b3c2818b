/*
 * Initializes the mobile ads SDK when the app process starts, before any activity runs. The
 * preferences manager is assigned first because both consent flags passed to the SDK are read from
 * it, and location consent is always switched off.
 */
package com.belvofen.`var`

import app.startup.StartupTaskHandler
import prefs.SharedPreferencesManager

import android.app.Application

import com.bumptech.glide.d_2
import com.yandex.mobile.ads.common.MobileAds

class App : Application() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate() {
        super.onCreate()

        // Yandex
        d_2.sharedPreferencesManager = SharedPreferencesManager(this, 1)
        MobileAds.initialize(this, StartupTaskHandler(0))
        MobileAds.setLocationConsent(false)
        MobileAds.setUserConsent(d_2.sharedPreferencesManager
            .getBoolean("PREF_KEY_YANDEX_GDPR"))
        MobileAds.setAgeRestrictedUser(d_2.sharedPreferencesManager
            .getBoolean("PREF_KEY_YANDEX_COPPA"))
    }
}
