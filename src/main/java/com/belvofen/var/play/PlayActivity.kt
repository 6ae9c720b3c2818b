/*
 * Runs the play screen. onCreate builds a ContentLoader over the shared match list, or over the
 * built-in events when that list is empty. It then finds every view, gives each button a
 * ClickListener with a numeric code, and sets up the YouTube player, the banner and the
 * interstitial loader. showActions, the MainPresenter entry point, swaps the video for up to three
 * answer buttons labelled from MatchOutcome string resources. All view fields are lateinit, so
 * showActions and any other code that touches them must run only after onCreate has assigned them.
 */
package com.belvofen.`var`.play

import playcore.AdCallbacks
import playcore.ClickListener
import playcore.ContentLoader
import playcore.MainPresenter
import playcore.Scheduler
import player.YouTubeListener
import adapters.ActionsAdapter
import app.match.MatchEvents
import outcome.MatchOutcome
import stats.MatchStats
import tournamentcore.MainView

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvofen.`var`.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

class PlayActivity : AppCompatActivity(), MainPresenter {

    /**
     * Reading any of these lateinit fields before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loader: ContentLoader
    lateinit var rootLayout: ConstraintLayout
    lateinit var llActions: LinearLayout
    lateinit var llEndQuestions: LinearLayout
    lateinit var youtubePlayerView: YouTubePlayerView
    lateinit var btnMenu: AppCompatButton
    lateinit var btnActionFirst: AppCompatButton
    lateinit var btnActionSecond: AppCompatButton
    lateinit var btnActionThird: AppCompatButton
    lateinit var actionsAdapter: ActionsAdapter
    lateinit var bannerContainer: LinearLayout
    lateinit var bannerAdView: BannerAdView
    lateinit var interstitialAdLoader: InterstitialAdLoader
    /**
     * Starts null and is never assigned in this class, so every use needs a null check.
     */
    var interstitialAd: InterstitialAd? = null

    /**
     * Hides the video, shows the actions row, then fills the buttons by count. With two outcomes
     * the first two buttons get actions[0] and actions[1] and the third is gone. With three, all
     * three are shown. With zero, one, or four or more outcomes every button is gone while the row
     * itself stays visible.
     */
    override fun showActions(actions: List<MatchOutcome>) {
        llActions.visibility = View.VISIBLE
        youtubePlayerView.visibility = View.GONE

        when (actions.size) {
            2 -> {
                btnActionFirst.visibility = View.VISIBLE
                // labelRes is a string resource id, turned into text here with getString.
                btnActionFirst.text = getString(actions[0].labelRes)
                btnActionSecond.visibility = View.VISIBLE
                btnActionSecond.text = getString(actions[1].labelRes)
                btnActionThird.visibility = View.GONE
            }
            3 -> {
                btnActionFirst.visibility = View.VISIBLE
                btnActionFirst.text = getString(actions[0].labelRes)
                btnActionSecond.visibility = View.VISIBLE
                btnActionSecond.text = getString(actions[1].labelRes)
                btnActionThird.visibility = View.VISIBLE
                btnActionThird.text = getString(actions[2].labelRes)
            }
            else -> {
                btnActionFirst.visibility = View.GONE
                btnActionSecond.visibility = View.GONE
                btnActionThird.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play)

        // The loader takes the questions the tournaments screen left, else the built-in ones, starts
        // at index -1 and runs on Scheduler.MAIN.
        loader = ContentLoader().apply {
            this.view = this@PlayActivity
            this.items = MainView.matches.toList().ifEmpty { MatchEvents.events }
            this.index = -1
            this.looper = Scheduler.MAIN
        }
        MatchStats.register(this)

        rootLayout = findViewById(R.id.mainLayout)
        llActions = findViewById(R.id.actionsLayout)
        llEndQuestions = findViewById(R.id.llEndQuestions)
        btnMenu = findViewById(R.id.btnMenu)
        // Each ClickListener gets this activity and a code: 0 for menu, 1 to 3 for the action
        // buttons in the same order as actions[0] to actions[2], 4 for close and 5 for refresh.
        // Changing a code changes how that click is handled.
        btnMenu.setOnClickListener(ClickListener(this, 0))
        btnActionFirst = findViewById(R.id.btnActionFirst)
        btnActionFirst.setOnClickListener(ClickListener(this, 1))
        btnActionSecond = findViewById(R.id.btn2)
        btnActionSecond.setOnClickListener(ClickListener(this, 2))
        btnActionThird = findViewById(R.id.btn3)
        btnActionThird.setOnClickListener(ClickListener(this, 3))
        youtubePlayerView = findViewById(R.id.youtubePlayerView)
        // As a lifecycle observer, the player view follows the activity's lifecycle without
        // needing to be released by hand.
        lifecycle.addObserver(youtubePlayerView)
        youtubePlayerView.addYouTubePlayerListener(YouTubeListener(this))
        bannerContainer = findViewById(R.id.bannerAdContainer)
        findViewById<AppCompatButton>(R.id.btnClose).setOnClickListener(ClickListener(this, 4))
        findViewById<ImageView>(R.id.refreshImageView).setOnClickListener(ClickListener(this, 5))

        bannerAdView = findViewById(R.id.bannerAdView)
        // Sticky banner sized for a width of 400 dp.
        bannerAdView.setAdSize(BannerAdSize.stickySize(this, 400))
        interstitialAdLoader = InterstitialAdLoader(this)
        // adLoadListener is declared further down, but as a property initializer it is built
        // during construction, so it is already set when onCreate runs.
        interstitialAdLoader.setAdLoadListener(adLoadListener)
    }

    /**
     * The two listeners are separate AdCallbacks instances, and each holds this activity.
     */
    val adLoadListener = AdCallbacks(this)

    val interstitialListener = AdCallbacks(this)

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
