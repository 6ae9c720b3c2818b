/*
 * Routes callbacks from many unrelated listener interfaces through one object, choosing behavior
 * by the integer kind and by the type that target is cast to. The constructors fix kind, and some
 * of them also build target: kinds 13, 25 and 26, the worker overload and the helper-wrapping
 * overloads. Every later method casts target to the type it expects, so a handler only works for
 * the callbacks that match its kind. Database value events parse snapshots into tournaments, match
 * events or remote settings and hand them to MainView, TournamentListUpdater or the loader.
 * Snapshot filter methods report child changes to an accumulator, session methods drive
 * measurement session starts, and executeStatements runs SQL statements inside one transaction.
 */
package app.dispatch

import outcome.MatchOutcome
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.c0_2
import androidx.appcompat.widget.ActionMenuPresenter
import androidx.appcompat.widget.p1_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.profileinstaller.ProfileInstallReceiver
import app.tournaments.Tournament
import app.tournaments.TournamentListUpdater
import tournamentcore.MainView
import change.ChildChange
import com.belvofen.`var`.R
import com.belvofen.`var`.achievements.AchievementsActivity
import com.belvofen.`var`.main.MainActivity
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.e4_2
import com.google.android.material.navigation.NavigationBarView
import database.DatabaseFailure
import database.ValueListener
import database.ValueSnapshot
import disposal.Slots
import edittext.EditTextHelper
import enumutil.EnumOrdinals
import episodes.EpisodesLoader
import events.IntCallback
import fatal.FatalErrors
import guards.Guards
import loading.DataLoader
import mainscreen.ConsumerAdapter
import app.main.callbacks.ActivityResultHandler
import mainthread.MainThread
import measurement.ErrorEventCallback
import measurement.EventRecorder
import measurement.LoggingComponent
import measurement.MeasurementFlags
import measurement.MeasurementService
import measurement.MeasurementWorker
import measurement.ServiceComponent
import measurement.SessionComponent
import menu.MenuCallback
import menu.MenuModel
import menu.MenuPresenterCallback
import menu.SubMenuModel
import app.match.MatchEvent
import nullsafety.NullChecks
import observers.CallbackObserver
import ops.OpConsumer
import ops.OpLoader
import app.remote.RemoteSettings
import outline.Outlines
import parsing.SnapshotCallable
import pathing.NodePath
import preconditions.Checks
import profiling.InstallDiagnostics
import scheduling.WorkSchedulers
import singles.ObserveOnStage
import singles.SubscribeOnStage
import sql.DatabaseHandle
import sql.SqlStatement
import sql.StatementExecutor
import sqlerrors.StatementError
import sqlresults.ExecutionResult
import tasks.TaskCancelListener
import tasks.TaskFailureListener
import tasks.TaskSuccessListener
import textview.TextViewHelper
import tree.ChildName
import tree.IndexedSnapshot
import tree.PriorityOrder
import tree.SortIndex
import tree.TreeNode
import validation.Assertions
import viewmodel.ModelExtras
import viewmodel.ModelInitializer
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch

class DispatchHandler(
    val kind: Int,
    var target: Any?,
) : SnapshotFilter, ErrorEventCallback, ValueListener, TaskSuccessListener, TaskFailureListener,
    TaskCancelListener, ViewModelProvider.Factory, MenuPresenterCallback, MenuCallback, c0_2, InstallDiagnostics,
    IntCallback, com.google.android.material.button.a_2 {

  // Some kinds create their own target object
  constructor(kind: Int) : this(kind, null) {
    // Any other kind leaves target null, so callers with those kinds must pass target through the
    // primary constructor or assign it afterwards.
    when (kind) {
      // A count of one means the first of onSuccess, onFailure or onCanceled releases any waiter;
      // later countDown calls on a latch already at zero have no effect.
      13 -> target = CountDownLatch(1)
      25 -> target = ConcurrentLinkedQueue<Any>()
      26 -> target = Rect()
    }
  }

  /**
   * The worker is checked before it is assigned, so a null worker fails here rather than at a
   * later cast.
   */
  constructor(worker: MeasurementWorker?) : this(3, null) {
    Guards.checkNotNull(worker)
    target = worker
  }

  /**
   * target holds a helper wrapping the view, never the EditText itself; the TextView overload
   * below does the same with kind 2.
   */
  constructor(text: EditText?) : this(1, null) {
    Checks.checkNotNull(text, "editText cannot be null")
    target = EditTextHelper(text)
  }

  constructor(view: TextView?) : this(2, null) {
    Checks.checkNotNull(view, "textView cannot be null")
    target = TextViewHelper(view)
  }

  /**
   * Kind 14 makes this a ViewModel factory, and create(modelClass, extras) reads the initializer
   * array from target.
   */
  constructor(initializers: Array<ModelInitializer>) : this(14, initializers)

  // CountDownLatch (kind 13)
  override fun onSuccess(result: Any?) {
    (target as CountDownLatch).countDown()
  }

  override fun onFailure(exception: Exception) {
    (target as CountDownLatch).countDown()
  }

  /**
   * Only the overload that takes extras can build a model; this one always throws.
   */
  override fun create(modelClass: Class<*>): ViewModel {
    throw UnsupportedOperationException(
      "Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.",
    )
  }

  override fun create(modelClass: Class<*>, extras: ModelExtras): ViewModel {
    val initializers = target as Array<ModelInitializer>
    var viewModel: ViewModel? = null
    // The loop does not stop at the first match, so with two initializers for the same class the
    // later one wins; if that one returns a non-ViewModel, an earlier valid match is lost as well.
    for (initializer in initializers) {
      if (initializer.modelClass == modelClass) {
        viewModel = initializer.create.invoke(extras) as? ViewModel
      }
    }
    // This also throws when the matching initializer returns something that is not a ViewModel,
    // because the safe cast turns it into null.
    if (viewModel == null) {
      throw IllegalArgumentException("No initializer set for given class " + modelClass.name)
    }
    return viewModel
  }

  override fun updateChild(
    snap: IndexedSnapshot,
    key: ChildName,
    value: TreeNode,
    comparator: NodePath,
    optChangeAccumulator: CompleteChildSource?,
    optChildChangeAccumulator: ChildChangeAccumulator?,
  ): IndexedSnapshot {
    // The comparison is by identity: the snapshot must carry the very SortIndex instance held in
    // target, not merely an equal one.
    Assertions.hardAssert("The index must match the filter", snap.index === target as SortIndex?)

    val indexedChildren = snap.node
    val child = indexedChildren.immediateChild(key)
    // Compares the node at the comparator path in the old child and the new value, plus their
    // emptiness. When both match, for example an empty child replaced by an empty value, the
    // snapshot is returned untouched and no change is tracked.
    val priorityNotChanged =
      child.childAt(comparator) == value.childAt(comparator) && child.isEmpty() == value.isEmpty()

    if (priorityNotChanged) {
      return snap
    }
    // Changes are tracked only when an accumulator is given; the snapshot update after this block
    // happens either way.
    if (optChildChangeAccumulator != null) {
      if (value.isEmpty()) {
        // A removal is tracked with kind 1 and the old child only if the key existed. Otherwise
        // removing a missing key is only valid on a leaf node, which the assertion checks.
        if (indexedChildren.hasChild(key)) {
          optChildChangeAccumulator.trackChange(
            ChildChange(1, IndexedSnapshot(child, PriorityOrder.instance), key, null),
          )
        } else {
          Assertions.hardAssert(
            "A child remove without an old child only makes sense on a leaf node",
            indexedChildren.isLeaf(),
          )
        }
      } else {
        val noOldChild = child.isEmpty()
        val order = PriorityOrder.instance
        // An empty old child means the key is new, so it is tracked with kind 2; otherwise kind 4
        // carries both the new and the old child. All tracked snapshots use PriorityOrder, not the
        // filter's index.
        if (noOldChild) {
          optChildChangeAccumulator.trackChange(ChildChange(2, IndexedSnapshot(value, order), key, null))
        } else {
          optChildChangeAccumulator.trackChange(
            ChildChange(
              4,
              IndexedSnapshot(value, order),
              key,
              IndexedSnapshot(child, order),
            ),
          )
        }
      }
    }

    // Removing from a leaf changes nothing, so the same snapshot is returned; every other case
    // delegates to the snapshot's own updateChild.
    if (indexedChildren.isLeaf() && value.isEmpty()) {
      return snap
    } else {
      return snap.updateChild(key, value)
    }
  }

  override fun updateFullSnapshot(
    oldSnap: IndexedSnapshot,
    newSnap: IndexedSnapshot,
    optChildChangeAccumulator: ChildChangeAccumulator?,
  ): IndexedSnapshot {
    Assertions.hardAssert(
      "Can't use IndexedNode that doesn't have filter's index",
      newSnap.index === target as SortIndex?,
    )
    // Runs two passes: the first reports old children missing from the new node, and the second
    // compares each child of the new node with the old one. Example: old {a, b} and new {b', c}
    // tracks a with kind 1, b with kind 4 if b' differs from b, and c with kind 2.
    if (optChildChangeAccumulator != null) {
      val children = oldSnap.node
      for (entry in children) {
        val indexedChildren = newSnap.node
        if (!indexedChildren.hasChild(entry.name)) {
          val oldNode = IndexedSnapshot(entry.node, PriorityOrder.instance)
          optChildChangeAccumulator.trackChange(ChildChange(1, oldNode, entry.name, null))
        }
      }
      val indexedChildren = newSnap.node
      // A leaf new node has no children to compare, so only the removals from the first pass are
      // reported.
      if (!indexedChildren.isLeaf()) {
        for (entry in indexedChildren) {
          val key = entry.name
          val newChild = entry.node
          if (children.hasChild(key)) {
            val oldChildReal = children.immediateChild(key)
            if (oldChildReal != newChild) {
              val newNode = IndexedSnapshot(newChild, PriorityOrder.instance)
              val oldNode = IndexedSnapshot(oldChildReal, PriorityOrder.instance)
              optChildChangeAccumulator.trackChange(ChildChange(4, newNode, key, oldNode))
            }
          } else {
            val newNode = IndexedSnapshot(newChild, PriorityOrder.instance)
            optChildChangeAccumulator.trackChange(ChildChange(2, newNode, key, null))
          }
        }
      }
    }
    // The new snapshot is returned whether or not an accumulator was given; this filter never
    // alters its content.
    return newSnap
  }

  /**
   * Only calls with a null or empty name are accepted. They are recorded as an automatic "_err"
   * event that carries the given bundle and is stamped with the current wall-clock time.
   */
  override fun onErrorEvent(name: String?, bundle: Bundle?) {
    val empty = TextUtils.isEmpty(name)
    val recorder = target as EventRecorder
    if (!empty) {
      throw IllegalStateException("Unexpected call on client side")
    }
    recorder.logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis())
  }

  /**
   * Cancellation is reported as failure for each kind: kind 7 gives the loader false with
   * RemoteSettings(-1, -1), while kind 10 and every other kind send true with an empty list to
   * MainView.
   */
  override fun onCancelled(error: DatabaseFailure) {
    when (kind) {
      7 -> (target as OpLoader).onResult.invoke(false, RemoteSettings(-1, -1))
      10 -> {
        target as EpisodesLoader
        MainView.episodesResult.invoke(true, emptyList<Any?>())
      }
      else -> {
        target as DataLoader
        MainView.achievementsResult.invoke(true, emptyList<Any?>())
      }
    }
  }

  override fun onDataChange(dataSnapshot: ValueSnapshot) {
    when (kind) {
      7 -> {
        // Runs the snapshot task in the background and delivers the result on the main thread
        val callable = SnapshotCallable(2, dataSnapshot)
        val source = com.yandex.div.core.dagger.a_2(15, callable)
        val background = WorkSchedulers.background
        NullChecks.requireNonNull(background, "scheduler is null")
        val mainScheduler = MainThread.scheduler
        // A missing main scheduler throws before any work is scheduled, so the loader gets no
        // callback at all.
        if (mainScheduler == null) {
          throw NullPointerException("scheduler == null")
        }
        val loader = target as OpLoader
        val onSuccess = ConsumerAdapter(OpConsumer(loader, 0), 1)
        val onError = ConsumerAdapter(OpConsumer(loader, 1), 2)
        val observer = CallbackObserver(onSuccess, onError)
        // Both try levels rethrow a NullPointerException unchanged. Any other throwable is passed
        // to FatalErrors.throwIfFatal and then wrapped in a new NullPointerException with the
        // original as its cause.
        try {
          val observeOn = ObserveOnStage(observer, mainScheduler)
          try {
            val subscribeOn = SubscribeOnStage(observeOn, source)
            // attach runs before background.schedule, so the observe stage already holds the
            // subscribe stage when the background work is scheduled.
            observeOn.attach(subscribeOn)
            val scheduled = background.schedule(subscribeOn)
            Slots.replace(subscribeOn.slot, scheduled)
          } catch (e1: NullPointerException) {
            throw e1
          } catch (e1: Throwable) {
            FatalErrors.throwIfFatal(e1)
            val e2 = NullPointerException("subscribeActual failed")
            e2.initCause(e1)
            throw e2
          }
        } catch (e1: NullPointerException) {
          throw e1
        } catch (e1: Throwable) {
          FatalErrors.throwIfFatal(e1)
          val e2 = NullPointerException("subscribeActual failed")
          e2.initCause(e1)
          throw e2
        }
      }
      10 -> {
        val loader = target as EpisodesLoader
        try {
          val matchEvents = ArrayList<MatchEvent>()
          // Any failing step is caught below and reported as an error with an empty list. Failing
          // steps include a root that is not a map, no entry whose key equals loader.countryId
          // (first() throws), or a value that is not an ArrayList.
          val rawValue = dataSnapshot.indexedSnapshot.node.value as HashMap<*, *>
          val countries = rawValue.filter { it.key == loader.countryId }
          val country = countries.toList().first()
          val episodes = (country.second as ArrayList<*>).toMutableList()

          // index is the position in the raw list, so skipped non-map entries leave gaps: [map,
          // null, map] yields events with indices 0 and 2. The nulls returned by mapIndexed are
          // discarded, and only matchEvents is used.
          episodes.mapIndexed { index, param ->
            val charMap = param as? HashMap<String, *>
            if (charMap != null) {
              // A missing key becomes the text "null" through toString instead of failing.
              val episodeDesc = charMap["episodeMain"].toString()
              val episodeVar = charMap["episodeVar"].toString()
              val episodeImage = charMap["episodeResult"].toString()
              val correctAction: MatchOutcome =
                DataLoader.parseAction(charMap["correctAction"].toString())
              // Example: "a,b" gives two parseAction calls, and an empty string still gives one
              // call with "".
              val actions =
                charMap["actions"]
                  .toString()
                  .split(",")
                  .map { action -> DataLoader.parseAction(action) }

              matchEvents.add(MatchEvent(index, episodeDesc, episodeVar, episodeImage, correctAction, actions))
            } else {
              null
            }
          }
          // Success is signaled with false as the first argument; the catch below uses true.
          MainView.episodesResult.invoke(false, matchEvents)
        } catch (t: Exception) {
          MainView.episodesResult.invoke(true, emptyList<Any?>())
        }
      }
      else -> {
        target as DataLoader
        try {
          val tournaments = ArrayList<Tournament>()
          val rawValue = dataSnapshot.indexedSnapshot.node.value as HashMap<*, *>
          // Each entry contributes at most one Tournament, built from only the first element of
          // its list. Entries whose value is not a non-empty list starting with a map are skipped
          // without notice, and missing keys become "null".
          for (entry in rawValue.toList()) {
            val list = entry.second as? ArrayList<*>
            if (list != null) {
              val first = list.firstOrNull()
              if (first != null) {
                val map = first as? HashMap<String, *>
                if (map != null) {
                  tournaments.add(
                    Tournament(
                      map["name"].toString(),
                      map["description"].toString(),
                      map["url"].toString(),
                    ),
                  )
                }
              }
            }
          }
          // Success goes to TournamentListUpdater while failure goes to MainView, so
          // listeners for both are needed to see every outcome.
          TournamentListUpdater.instance.invoke(tournaments)
        } catch (t: Exception) {
          MainView.achievementsResult.invoke(true, emptyList<Any?>())
        }
      }
    }
  }

  override fun onProfileCompressed() {
    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
  }

  override fun onResult(code: Int, data: Any?) {
    // Codes that are not named here, such as 9, log an empty message.
    val diagnosticCodeName = when (code) {
      1 -> "RESULT_INSTALL_SUCCESS"
      2 -> "RESULT_ALREADY_INSTALLED"
      3 -> "RESULT_UNSUPPORTED_ART_VERSION"
      4 -> "RESULT_NOT_WRITABLE"
      5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
      6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
      7 -> "RESULT_IO_EXCEPTION"
      8 -> "RESULT_PARSE_EXCEPTION"
      10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
      11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
      else -> ""
    }
    // Failure codes are logged as errors together with their cause
    if (code != 6 && code != 7 && code != 8) {
      Log.d("ProfileInstaller", diagnosticCodeName)
    } else {
      // data has to be a Throwable or null for these codes; any other object fails the cast.
      Log.e("ProfileInstaller", diagnosticCodeName, data as Throwable?)
    }
    (target as ProfileInstallReceiver).setResultCode(code)
  }

  override fun onOpenSubMenu(subMenu: MenuModel): Boolean {
    val dispatch = target as ActionMenuPresenter
    // Opening the presenter's own menu is refused; for any other menu the submenu's item id is
    // kept before the call is passed on.
    if (subMenu === dispatch.menu) {
      return false
    }
    dispatch.openSubMenuId = (subMenu as SubMenuModel).item.id
    // Without a callback, opening is reported as not handled.
    return dispatch.callback?.onOpenSubMenu(subMenu) ?: false
  }

  override fun r(p0: Int) {
  }

  override fun onCloseMenu(
    menu: MenuModel,
    allMenusAreClosing: Boolean,
  ) {
    // For a submenu, the whole tree from the parent's root menu is closed with false before the
    // presenter's callback is told; other menus are only forwarded.
    if (menu is SubMenuModel) menu.parentMenu.rootMenu().close(false)
    val dispatch = target as ActionMenuPresenter
    dispatch.callback?.onCloseMenu(menu, allMenusAreClosing)
  }

  override fun onMenuItemSelected(
    menu: MenuModel,
    item: MenuItem,
  ): Boolean {
    // Kind 17 forwards to the toolbar's window callback, kind 19 always returns false, and any
    // other kind treats target as a NavigationBarView.
    return when (kind) {
      17 -> {
        val itemClickListener = (target as ActionMenuView).onMenuItemClickListener
        if (itemClickListener != null) {
          val toolbar = (itemClickListener as p1_2).toolbar
          val iterator = toolbar.menuHostHelper.menuProviders.iterator()
          if (iterator.hasNext()) {
            Outlines.castMenuProvider(iterator.next())
            throw NullPointerException()
          }
          // The item counts as handled only when the toolbar's click listener exists and its
          // action bar's window callback returns true when called with 0 and the item.
          val menuClicker = toolbar.onMenuItemClickListener
          if (menuClicker != null &&
            (menuClicker as androidx.appcompat.app.P_2).actionBar.windowCallback.onMenuItemSelected(0, item)
          ) {
            return true
          }
        }
        false
      }
      19 -> {
        target as androidx.appcompat.widget.B_2
        false
      }
      else -> {
        val navigationView = target as NavigationBarView
        val itemSelectedListener = navigationView.selectedListener
        // With no selected listener nothing happens and false is returned. Achievements and stats
        // both start AchievementsActivity, but only when the presenter has a view; home does
        // nothing. These three ids return false, and any other item id returns true.
        if (itemSelectedListener != null) {
          val activity = (itemSelectedListener as ActivityResultHandler).activity
          when (item.itemId) {
            R.id.menu_achievements -> {
              val view = activity.presenter.view
              if (view != null) {
                val context: Context = view as MainActivity
                context.startActivity(Intent(context, AchievementsActivity::class.java))
              }
            }
            R.id.menu_stats -> {
              val view = activity.presenter.view
              if (view != null) {
                val context: Context = view as MainActivity
                context.startActivity(Intent(context, AchievementsActivity::class.java))
              }
            }
            R.id.menu_home -> {
            }
            else -> return true
          }
        }
        false
      }
    }
  }

  override fun e(onDismiss: Int) {
  }

  /**
   * Only kind 17 forwards mode changes; other kinds ignore them.
   */
  override fun onMenuModeChange(menu: MenuModel) {
    if (kind == 17) {
      val callback = (target as ActionMenuView).menuBuilderCallback
      callback?.onMenuModeChange(menu)
    }
  }

  override fun onCanceled() {
    (target as CountDownLatch).countDown()
  }

  /**
   * This filter never drops children and acts as its own indexed filter, using the SortIndex in
   * target as its index.
   */
  override fun filtersChildren(): Boolean = false

  override fun filterIndex(): SortIndex = target as SortIndex

  override fun indexedFilter(): DispatchHandler = this

  override fun updatePriority(
    snap: IndexedSnapshot,
    priority: TreeNode,
  ): IndexedSnapshot {
    // An empty node keeps its snapshot and gets no priority. Otherwise the node receives the
    // priority, and the same index and indexed state are kept.
    if (snap.node.isEmpty()) {
      return snap
    } else {
      val snapNode = snap.node.withPriority(priority)
      return IndexedSnapshot(snapNode, snap.index, snap.indexed)
    }
  }

  fun startNewSession(
    timestamp: Long,
    isInitialActivityInTask: Boolean,
  ) {
    // Must run on the worker thread. Nothing is recorded when the service is disabled, and
    // newSessionPending then keeps its previous value.
    val handler = target as SessionComponent
    handler.assertWorkerThread()
    val app = handler.service as MeasurementService
    if (!app.isEnabled()) return
    val prefs = app.prefs
    MeasurementService.checkInitialized(prefs)
    prefs.lastActivityTime.set(timestamp)
    val realtime = SystemClock.elapsedRealtime()
    val logger = app.logger
    MeasurementService.checkLogger(logger)
    logger.verbose.logOne(realtime, "Session started, time")
    // Integer division turns milliseconds into whole seconds: 12_345 ms gives 12 s. That value is
    // used both for the "_sid" user property and for the stored session id.
    val seconds = timestamp / 1000L
    val userRecorder = app.recorder
    MeasurementService.checkComponent(userRecorder)
    userRecorder.setUserProperty(timestamp, seconds, "auto", "_sid")
    val sessionPrefs = app.prefs
    MeasurementService.checkInitialized(sessionPrefs)
    sessionPrefs.sessionId.set(seconds)
    val flagPrefs = app.prefs
    MeasurementService.checkInitialized(flagPrefs)
    // With the pending flag cleared, beginSession starts no further session until a timeout sets
    // the flag again.
    flagPrefs.newSessionPending.set(false)
    val bundle = Bundle()
    bundle.putLong("_sid", seconds)

    // "_aib" is added only when the flag is on and this is the initial activity in the task.
    if (app.config.isFlagEnabled(null, MeasurementFlags.initialActivityFlag) && isInitialActivityInTask) {
      bundle.putLong("_aib", 1L)
    }

    val eventRecorder = app.recorder
    MeasurementService.checkComponent(eventRecorder)
    eventRecorder.logEvent(timestamp, bundle, "auto", "_s")
    c3_2.c.b.a() as d3_2
    if (app.config.isFlagEnabled(
        null,
        MeasurementFlags.referrerFlag,
      )
    ) {
      // A "_ssr" event is logged only when the flag is on and the stored referrer value is
      // non-empty; that value is passed as "_ffr".
      val referrerPrefs = app.prefs
      MeasurementService.checkInitialized(referrerPrefs)
      val referrerReason = referrerPrefs.featuresReferrer.get()
      if (!TextUtils.isEmpty(referrerReason)) {
        val extras = Bundle()
        extras.putString("_ffr", referrerReason)
        val referrerRecorder = app.recorder
        MeasurementService.checkComponent(referrerRecorder)
        referrerRecorder.logEvent(timestamp, extras, "auto", "_ssr")
      }
    }
  }

  fun beginSession(
    timestamp: Long,
    isInitialActivityInTask: Boolean,
  ) {
    val handler = target as SessionComponent
    handler.assertWorkerThread()
    handler.assertInitialized()
    val app = handler.service as MeasurementService
    val prefs = app.prefs
    MeasurementService.checkInitialized(prefs)
    // The timeout test runs before lastActivityTime is overwritten with this timestamp.
    if (prefs.isPastSessionTimeout(timestamp)) {
      val timeoutPrefs = app.prefs
      MeasurementService.checkInitialized(timeoutPrefs)
      timeoutPrefs.newSessionPending.set(true)
      e4_2.c()
      if (app.config.isFlagEnabled(
          null,
          MeasurementFlags.resetOnTimeout,
        )
      ) {
        // The session storage is cleared only when the timeout has passed and the reset flag is
        // enabled.
        app.storage().clearSession()
      }
    }
    val activityPrefs = app.prefs
    MeasurementService.checkInitialized(activityPrefs)
    activityPrefs.lastActivityTime.set(timestamp)
    val pendingPrefs = app.prefs
    MeasurementService.checkInitialized(pendingPrefs)
    // A flag left set by an earlier call also starts a session here, not only a fresh timeout, for
    // example when the service was disabled during startNewSession.
    if (pendingPrefs.newSessionPending.get()) {
      startNewSession(timestamp, isInitialActivityInTask)
    }
  }

  fun resumeIfForeground() {
    val handler = target as SessionComponent
    handler.assertWorkerThread()
    val app = handler.service as MeasurementService
    val prefs = app.prefs
    MeasurementService.checkInitialized(prefs)
    // A timed-out session is always marked pending, but a new one starts right away only when the
    // process reports foreground importance. Otherwise the next beginSession picks up the pending
    // flag.
    if (prefs.isPastSessionTimeout(System.currentTimeMillis())) {
      val pendingPrefs = app.prefs
      MeasurementService.checkInitialized(pendingPrefs)
      pendingPrefs.newSessionPending.set(true)
      // getMyMemoryState fills the passed object with this process's state.
      val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
      ActivityManager.getMyMemoryState(runningAppProcessInfo)
      if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
        val logger = app.logger
        MeasurementService.checkLogger(logger)
        logger.verbose.log("Detected application was in foreground")
        startNewSession(System.currentTimeMillis(), false)
      }
    }
  }

  fun logEvent(
    origin: Int,
    name: String?,
    params: List<*>,
    logErrors: Boolean,
    interval: Boolean,
  ) {
    val component: ServiceComponent = target as LoggingComponent
    val logger = (component.service as MeasurementService).logger
    MeasurementService.checkLogger(logger)
    val loggingCallback =
      when (origin - 1) {
        0 -> logger.debug
        1 -> if (logErrors) logger.serviceError else if (interval) logger.error else logger.internalError
        3 -> logger.verbose
        4 -> if (logErrors) logger.serviceWarn else if (interval) logger.warn else logger.internalWarn
        else -> logger.info
      }

    // Up to three params are passed along with the name; an empty list or more than three params
    // logs the name alone and drops every param. The one- and two-param forms take a param before
    // the name.
    when (params.size) {
      1 -> loggingCallback.logOne(params[0], name)
      2 -> loggingCallback.logTwo(params[0], name, params[1])
      3 -> loggingCallback.logThree(name, params[0], params[1], params[2])
      else -> loggingCallback.log(name)
    }
  }

  fun executeStatements(
    actionOnError: Int,
    vararg statements: SqlStatement,
  ): ExecutionResult {
    // index is 1-based and is used only in error messages: the second of five statements reports
    // "(2 out 5)".
    var index = 1
    var currentStatement: SqlStatement? = null
    val exceptions = ArrayList<StatementError>()
    var readableDatabase: DatabaseHandle? = null
    var transaction: StatementExecutor? = null
    try {
      // target is a function that returns the DatabaseHandle; the finally block closes whatever
      // handle this call received.
      readableDatabase = (target as () -> Any?).invoke() as DatabaseHandle
      transaction = StatementExecutor(readableDatabase)

      readableDatabase.database.beginTransaction()
      for (statement in statements) {
        currentStatement = statement
        // Only SQLException and IllegalStateException from a statement reach handleStatementError.
        // An SQLException thrown by that method leaves the loop and lands in the outer catch, so
        // setTransactionSuccessful is skipped before endTransaction runs.
        try {
          statement.execute(transaction)
        } catch (ex: SQLException) {
          handleStatementError(currentStatement, index, statements, actionOnError, exceptions, ex)
        } catch (ex: IllegalStateException) {
          handleStatementError(currentStatement, index, statements, actionOnError, exceptions, ex)
        }
        index++
      }
      // Reached when every statement either succeeded or had its error collected, so collected
      // failures do not keep the transaction from being marked successful.
      readableDatabase.database.setTransactionSuccessful()
    } catch (ex: SQLException) {
      exceptions.add(
        StatementError("Error during statements execution.", null, ex),
      )
    } catch (ex: IllegalStateException) {
      exceptions.add(
        StatementError("Error during statements execution.", null, ex),
      )
    } finally {
      // endTransaction runs only if a handle was obtained, and the executor is closed before the
      // handle.
      if (readableDatabase != null) {
        readableDatabase.database.endTransaction()
      }
      transaction?.close()
      if (readableDatabase != null) {
        readableDatabase.close()
      }
    }
    // Errors of the caught types come back inside the result instead of being thrown.
    return ExecutionResult(exceptions)
  }

  fun handleStatementError(
    statement: SqlStatement?,
    index: Int,
    statements: Array<out SqlStatement>,
    actionOnError: Int,
    exceptions: MutableList<StatementError>,
    ex: RuntimeException,
  ) {
    // The statement appears through its toString, followed by its 1-based position and the total
    // count.
    val message =
      "Exception at statement '$statement' ($index out ${statements.size})"
    // Ordinal 0 throws and aborts the batch; ordinal 1 collects the error and lets the loop
    // continue; any other ordinal drops the error without a record. Example: when collecting, a
    // failing second of three statements still lets the third run.
    when (EnumOrdinals.ordinalOf(actionOnError)) {
      0 -> throw SQLException(message, ex)
      1 -> exceptions.add(StatementError(message, null, ex))
    }
  }
}
