/*
 * Main menu screen. Each creation first compares the installed version code with the stored one
 * and diverts to the what's-new screen after an update; otherwise it shows the menu, listens to
 * the settings node in Firebase Realtime Database and wires the buttons and bottom navigation.
 */
package com.belvofen.`var`.main

import app.main.callbacks.ActivityResultHandler
import app.main.callbacks.MainMenuClickListener
import app.main.callbacks.Presenter
import app.main.callbacks.PresenterView
import app.main.callbacks.UpdateCheckLambda

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.N_2

import ops.OpLoader

import com.app.progresviews.ProgressLine
import com.app.progresviews.ProgressWheel
import com.belvofen.`var`.R
import com.belvofen.`var`.whatisnew.WhatIsNew3Activity
import com.bumptech.glide.d_2
import com.google.firebase.database.FirebaseDatabase
import com.google.android.material.bottomnavigation.BottomNavigationView

import app.dispatch.DispatchHandler

class MainActivity : AppCompatActivity(), PresenterView {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var presenter: Presenter
    lateinit var progressWheel: ProgressWheel
    lateinit var progressLine: ProgressLine
    /**
     * Registered as a field initializer because the activity result API requires registration
     * before the activity is started.
     */
    val resultLauncher = registerForActivityResult(
        N_2(3),
        ActivityResultHandler(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After an update, what's new shows first and opens this screen again when closed.
        val versionCode = packageManager.getPackageInfo(packageName, 0).versionCode
        // A missing stored code defaults to the installed one, so a first launch compares equal
        // and skips what's new; stored 4 with installed 5 opens it.
        val lastVersionCode = d_2.sharedPreferencesManager.getPreferences().getInt("PREF_KEY_VERSION_CODE", versionCode)
        // Saving the new code right away means what's new shows once per update, and the reopened
        // screen proceeds normally.
        d_2.sharedPreferencesManager.getPreferences().edit().putInt("PREF_KEY_VERSION_CODE", versionCode).apply()
        if (lastVersionCode < versionCode) {
            startActivity(Intent(this, WhatIsNew3Activity::class.java))
            // Returning here skips setContentView and every listener below on this pass.
            return finish()
        }

        // Views
        setContentView(R.layout.activity_main)

        // Request for "settings"; the result is handed to settingsCallback
        val settingsCallback = OpLoader(UpdateCheckLambda(0, this))
        // addValueEventListener keeps listening, so the callback runs on the first read and again
        // whenever the settings node changes.
        FirebaseDatabase.getInstance().getReference("settings").addValueEventListener(DispatchHandler(7, settingsCallback))
        progressWheel = findViewById(R.id.progress_main_cicle)
        progressLine = findViewById(R.id.progress_main_line)
        findViewById<AppCompatButton>(R.id.button_single_quest)
            .setOnClickListener(MainMenuClickListener(this, 0))
        findViewById<AppCompatButton>(R.id.button_all_quest)
            .setOnClickListener(MainMenuClickListener(this, 1))
        presenter = Presenter()
        presenter.view = this
        findViewById<BottomNavigationView>(R.id.bottom_bar_navigation)
            .setOnItemSelectedListener(ActivityResultHandler(this))
    }
}
