// Stand-in for android-youtube-player's YouTubePlayerView: holds the legacy player view, whose
// player may play only while the lifecycle that this view observes is resumed.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import listener.BasePlayerListener

class YouTubePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), LifecycleEventObserver {

    private val legacyPlayerView = LegacyYouTubePlayerView(context)

    init {
        addView(legacyPlayerView)
    }

    fun addYouTubePlayerListener(listener: BasePlayerListener) = legacyPlayerView.youTubePlayer.listeners.add(listener)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        legacyPlayerView.j = event.targetState.isAtLeast(Lifecycle.State.RESUMED)
    }
}
