/*
 * Launches MainActivity with a chosen stored versionCode and a preset update state, then checks
 * whether the update flow or the rating dialog appears, where menu and dialog buttons lead, and
 * which preference flags they set. launch writes the settings file and points the
 * realtime.database.file property at it before the activity is built, settle waits for background
 * work, and reset clears the shared update state after each test.
 */
package com.belvofen.`var`.main

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.os.Looper
import android.view.View
import com.belvofen.`var`.App
import com.belvofen.`var`.R
import com.belvofen.`var`.achievements.AchievementsActivity
import com.belvofen.`var`.play.PlayActivity
import com.belvofen.`var`.tournaments.TournamentsActivity
import com.bumptech.glide.d_2
import com.google.android.play.core.appupdate.AppUpdateManager
import com.yandex.mobile.ads.common.MobileAds
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun reset() {
        // The update state and the property are global, so they must be cleared or they carry into
        // the next test.
        AppUpdateManager.setUpdateAvailable(0)
        AppUpdateManager.setFailure(null)
        System.clearProperty("realtime.database.file")
    }

    private fun launch(settings: String?): MainActivity {
        val file = File.createTempFile("settings", ".json").apply { deleteOnExit() }
        // null deletes the file so the app sees no stored settings at all.
        if (settings == null) file.delete() else file.writeText("""{"settings":{"versionCode":$settings}}""")
        System.setProperty("realtime.database.file", file.path)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun settle(done: () -> Boolean) {
        // Idles the main looper up to 400 times with a 5 ms pause between, returning as soon as
        // done holds, for results that arrive off the main thread.
        repeat(400) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(5) }
    }

    private fun dialog(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()

    private fun click(which: Int) {
        dialog()!!.getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Pops the next started activity, so each check sees only the latest launch.
     */
    private fun opened(a: Activity): Intent? = shadowOf(a).nextStartedActivity

    @Test
    fun appStartPassesStoredConsents() {
        assertTrue(MobileAds.isInitialized)
        assertTrue(ShadowLog.getLogs().any { it.tag == "AppMainClass" && it.msg == "SDK initialized" })
        assertFalse(MobileAds.userConsentGiven)
        // The COPPA flag is set and App.onCreate runs again so the stored consents are read a
        // second time.
        d_2.sharedPreferencesManager.setFlag("PREF_KEY_YANDEX_COPPA")
        (RuntimeEnvironment.getApplication() as App).onCreate()
        assertFalse(MobileAds.userConsentGiven)
        assertTrue(MobileAds.ageRestricted)
    }

    @Test
    fun newerVersionStartsUpdateFlowWhoseResultCloses() {
        AppUpdateManager.setUpdateAvailable(20)
        // Version 20 is available and the stored code is 14, so the update flow starts.
        val a = launch("14")
        settle { shadowOf(a).peekNextStartedActivityForResult() != null }
        val flow = shadowOf(a).nextStartedActivityForResult
        assertEquals("market://details?id=com.belvofen.var", flow.intent.dataString)
        // Cancelling the update flow finishes the activity.
        shadowOf(a).receiveResult(flow.intent, Activity.RESULT_CANCELED, null)
        assertTrue(a.isFinishing)
    }

    @Test
    fun oldVersionCancelledReadOrNoUpdateAsksForRating() {
        // Stored 13, no stored file, or no update available each skip the update flow and show the
        // rating dialog.
        listOf("13" to 20, null to 20, "14" to 0).forEach { (settings, available) ->
            ShadowAlertDialog.reset()
            AppUpdateManager.setUpdateAvailable(available)
            val a = launch(settings)
            settle { dialog() != null }
            assertNull(shadowOf(a).nextStartedActivityForResult)
            assertEquals(a.getString(R.string.main_dialog_rate), shadowOf(dialog()).message)
        }
    }

    @Test
    fun failedUpdateServiceAsksForRating() {
        AppUpdateManager.setFailure(IllegalStateException("no update service"))
        val a = launch("14")
        settle { dialog() != null }
        assertEquals(a.getString(R.string.main_dialog_rate), shadowOf(dialog()).message)
    }

    @Test
    fun menuButtonsAndBarItemsOpenScreens() {
        val a = launch(null)
        fun tap(id: Int): String? {
            a.findViewById<View>(id).performClick()
            return opened(a)?.component?.className
        }
        assertEquals(TournamentsActivity::class.java.name, tap(R.id.button_all_quest))
        assertEquals(AchievementsActivity::class.java.name, tap(R.id.menu_achievements))
        assertEquals(AchievementsActivity::class.java.name, tap(R.id.menu_stats))
        // Home opens no other screen.
        assertNull(tap(R.id.menu_home))
    }

    @Test
    fun dialogActionsSetFlagsAndOpenLinks() {
        val a = launch(null)
        settle { dialog() != null }
        val prefs = d_2.sharedPreferencesManager
        // The first positive click rates the app and opens the store page.
        click(BUTTON_POSITIVE)
        assertEquals("market://details?id=com.belvofen.var", opened(a)!!.dataString)
        assertTrue(prefs.getBoolean("PREF_KEY_USER_IS_RATED_APP"))
        // With the rated flag set, the dialog shown by onUpdateFailed offers sharing.
        a.presenter.onUpdateFailed(a)
        click(BUTTON_POSITIVE)
        assertEquals(a.getString(R.string.share_url), opened(a)!!.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(prefs.getBoolean("PREF_KEY_USER_IS_SHARED_APP"))
        val single = a.findViewById<View>(R.id.button_single_quest)
        single.performClick()
        click(BUTTON_NEUTRAL)
        assertEquals(a.getString(R.string.yandex_gdpr_url), opened(a)!!.dataString)
        single.performClick()
        click(BUTTON_POSITIVE)
        assertTrue(prefs.getBoolean("PREF_KEY_YANDEX_GDPR"))
        // The positive click on the GDPR dialog is followed at once by the COPPA dialog, whose
        // neutral button opens its page.
        click(BUTTON_NEUTRAL)
        assertEquals(a.getString(R.string.yandex_coppa_url), opened(a)!!.dataString)
        single.performClick()
        // Once both consents are set, play opens PlayActivity.
        click(BUTTON_POSITIVE)
        assertTrue(prefs.getBoolean("PREF_KEY_YANDEX_COPPA"))
        assertEquals(PlayActivity::class.java.name, opened(a)!!.component!!.className)
        // With all flags cleared, the negative button on the next dialog closes the screen.
        prefs.getPreferences().edit().clear().commit()
        single.performClick()
        click(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(a.isFinishing)
    }
}
