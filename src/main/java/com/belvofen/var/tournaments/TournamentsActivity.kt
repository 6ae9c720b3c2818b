/*
 * Lists tournaments in a RecyclerView fed from the Firebase "tournaments" node. onCreate creates
 * the presenter with this activity as its target and sets up the list and the refresh button. It
 * then resets the shared MainView items and matches and installs the callbacks. Firebase updates
 * arrive through a DispatchHandler wrapping a DataLoader, while the two MultiModeHandlers stored
 * in MainView connect the presenter to this activity. onDestroy swaps both of those callbacks for
 * empty ones.
 */
package com.belvofen.`var`.tournaments

import app.dispatch.DispatchHandler
import tournamentcore.MainView
import app.tournaments.EmptyCallback
import app.tournaments.MultiModeHandler
import app.tournaments.TournamentAdapter
import tournamentcore.TournamentsListener
import tournamentcore.TournamentsView
import prefs.SharedPreferencesManager
import listeners.ClickHandler
import loading.DataLoader

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration

import com.belvofen.`var`.R
import com.google.firebase.database.FirebaseDatabase

class TournamentsActivity : AppCompatActivity(), TournamentsView, TournamentsListener {

    lateinit var presenter: DispatchHandler
    lateinit var adapter: TournamentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tournaments)

        // The presenter is created before the MultiModeHandlers below, because they take it as an
        // argument.
        presenter = DispatchHandler(12).apply {
            target = this@TournamentsActivity
        }

        findViewById<AppCompatImageView>(R.id.refreshImageView).setOnClickListener(ClickHandler(3, this))
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setLayoutManager(LinearLayoutManager(LinearLayoutManager.VERTICAL))
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
        adapter = TournamentAdapter(this)
        adapter.host = this
        recyclerView.setAdapter(adapter)

        // MainView fields are shared state. Each new instance clears the old items and matches and
        // replaces the callbacks, so the most recently created activity receives them until it is
        // destroyed.
        MainView.navigationCallback = SharedPreferencesManager(this, 1)
        MainView.items.clear()
        // Because matches is emptied here, a PlayActivity opened before it refills falls back to
        // the built-in events.
        MainView.matches.clear()
        val src = DataLoader(20)
        // addValueEventListener delivers the current data once and then again on every change
        // under the node, for as long as it stays attached.
        FirebaseDatabase.getInstance().getReference("tournaments").addValueEventListener(DispatchHandler(11, src))
        // Mode 0 becomes the adapter callback and mode 1 the state callback, and both share the
        // same presenter and activity.
        MainView.adapterCallback = MultiModeHandler(presenter, 0, this)
        MainView.stateCallback = MultiModeHandler(presenter, 1, this)
    }

    // The shared callbacks go back to doing nothing, so they no longer hold this activity.
    @Suppress("UNCHECKED_CAST")
    override fun onDestroy() {
        super.onDestroy()
        // These casts are unchecked, so a signature mismatch would only fail when the callback is
        // invoked.
        MainView.adapterCallback = EmptyCallback.zero as (Boolean, List<*>) -> Unit
        MainView.stateCallback = EmptyCallback.one as (Boolean, List<*>) -> Unit
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
