/*
 * Wraps one of many deferred zero-argument jobs in a single Invokable. The integer kind picks the
 * job, and it runs against the untyped source when invoke is called. Each branch casts source to
 * the one type it needs, so a source of the wrong type fails with ClassCastException only at
 * invoke time, not at construction. Branches that exist for their side effects, such as resuming
 * playback, running a task or updating the quiz screen, return Done.VALUE; the others return the
 * object they build or look up. Any kind outside 0 to 17, including negatives, falls through to
 * the calendar branch.
 */
package app.youtube.player

import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelStoreOwner
import bars.BarRecord
import bars.MessageBar
import cache.TemplateCache
import certs.CertificateSource
import com.belvofen.`var`.R
import com.belvofen.`var`.play.PlayActivity
import com.google.android.material.snackbar.SnackbarContentLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView
import com.yandex.mobile.ads.common.AdRequestConfiguration
import datastore.FileStore
import descriptors.BuiltDescriptor
import descriptors.ContextualDescriptor
import descriptors.Descriptor
import descriptors.OpenKind
import descriptors.buildSerialDescriptor
import helpers.Converters
import inject.InstanceSource
import keys.CompositeKey
import lambdas.Invokable
import model.Entry
import presentation.PlayViewState
import queue.AccessibilityTimeouts
import queue.BarManager
import resources.WrappedContext
import resources.WrappedResources
import result.Done
import screens.StateHolder
import serialhelpers.DescriptorUtil
import serialization.PolymorphicSerial
import storage.StorageHolder
import storage.StorageNetworkDatabase
import tasks.Task
import time.DateValue
import tls.TlsConnection
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import java.util.Calendar
import kotlin.jvm.internal.Lambda

/**
 * kind is fixed at construction and picks the branch in invoke; source holds the object that
 * branch reads, typed Any? so one class can serve every kind.
 */
class DeferredAction(@JvmField val kind: Int, @JvmField val source: Any?) : Lambda<Any?>(0), Invokable {

    override fun invoke(): Any? =
        when (kind) {
            // Kind 0 resumes a LegacyYouTubePlayerView: before the player is ready it only runs
            // the view's initialize action, and afterwards it replays the remembered video.
            0 -> {
                val youTube = source as LegacyYouTubePlayerView
                if (!youTube.youTubePlayerReady) {
                    (youTube.initialize as Invokable).invoke()
                } else {
                    val player = youTube.youTubePlayer
                    val video = youTube.playbackResumer
                    val id = video.videoId
                    // With no remembered video id nothing is reloaded, yet the resumer's state is
                    // still reset below.
                    if (id != null) {
                        val reloaded = video.wasPlaying
                        val handler = player.mainHandler
                        // Only state 3 triggers a reload, which restarts the video at the saved
                        // seconds. A direct loadVideo call happens only when the video was playing
                        // and canLoad is true; every other state-3 case posts a VideoCommand of
                        // kind 0 to the player's main handler instead.
                        if (reloaded && video.state == 3) {
                            if (video.canLoad) {
                                player.loadVideo(id, video.seconds)
                            } else {
                                handler.post(VideoCommand(player, id, video.seconds, 0))
                            }
                        } else if (!reloaded && video.state == 3) {
                            handler.post(VideoCommand(player, id, video.seconds, 0))
                        }
                    }
                    // After the reset to 0, a later invoke does not reload the video again unless
                    // state is set back to 3.
                    video.state = 0
                }
                Done.VALUE
            }
            // Kind 1 looks up a StorageHolder through the InstanceSource and returns its value;
            // kind 2 returns source unchanged.
            1 -> ((source as InstanceSource).get() as StorageHolder).value
            2 -> source
            3 -> {
                // Kind 3 produces the store's file and claims its absolute path in the shared
                // FileStore.openPaths set.
                val impl = source as FileStore
                val file = impl.fileProducer.invoke()
                val path = file.absolutePath
                synchronized(FileStore.openPathsLock) {
                    // Set.add returns false when the path is already registered, so a second claim
                    // on the same file throws instead of letting two stores share it; the lock
                    // keeps the check and the insert atomic across threads.
                    if (!FileStore.openPaths.add(path)) {
                        throw IllegalStateException("There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
                    }
                }
                file
            }
            4 -> WrappedResources(WrappedContext.superResources(source as WrappedContext))
            // Kind 5 runs the task synchronously on the calling thread.
            5 -> {
                val task = source as Task
                task.execute()
                Done.VALUE
            }
            6 -> {
                val helper = source as StorageNetworkDatabase
                val session = helper.session
                val connection = session.connection
                // Opening the writable database, bumping openCount and recording the current
                // thread all happen under the connection's monitor, so concurrent callers see
                // consistent bookkeeping; the session then runs with that database outside the
                // lock.
                val database = synchronized(connection) {
                    connection.database = connection.helper.writableDatabase
                    connection.openCount++
                    connection.threads.add(Thread.currentThread())
                    connection.database as SQLiteDatabase
                }
                session.runWith(database)
            }
            7 -> {
                // Kind 7 refreshes the quiz screen from the presenter's state; every view access
                // is skipped when the presenter has no attached view.
                val play = source as PlayActivity
                val presenter = play.loader
                when (presenter.state) {
                    // Loading and Content both show the current item's options and differ only in
                    // the menu button: visible while loading, gone once content is shown.
                    PlayViewState.Loading -> {
                        val playActivity = presenter.view
                        if (playActivity != null) {
                            playActivity.showActions(presenter.currentItem().options)
                        }
                        if (playActivity != null) {
                            val playActivity = playActivity as PlayActivity
                            playActivity.btnMenu.visibility = View.VISIBLE
                        }
                    }
                    PlayViewState.Content -> {
                        val playActivity = presenter.view
                        if (playActivity != null) {
                            playActivity.showActions(presenter.currentItem().options)
                        }
                        if (playActivity != null) {
                            val playActivity = playActivity as PlayActivity
                            playActivity.btnMenu.visibility = View.GONE
                        }
                    }
                    // EndQuestion shows a right-or-wrong message bar, then decides whether to
                    // advance, load an interstitial or show the end screen.
                    PlayViewState.EndQuestion -> {
                        val playActivity = presenter.view
                        if (playActivity != null) {
                            val success = presenter.success
                            val activity = playActivity as PlayActivity
                            var current: View? = activity.rootLayout
                            val message = activity.getString(if (success) R.string.answer_right else R.string.answer_wrong)
                            // Walk up to the nearest CoordinatorLayout or the content frame,
                            // remembering the last FrameLayout passed on the way.
                            var group: ViewGroup? = null
                            while (current != null) {
                                if (current is CoordinatorLayout) {
                                    group = current
                                    break
                                }
                                if (current is FrameLayout) {
                                    if (current.id == android.R.id.content) {
                                        group = current
                                        break
                                    }
                                    group = current
                                }
                                val parent = current.parent
                                current = if (parent is View) parent else null
                            }
                            // Reached only when no CoordinatorLayout or FrameLayout lies on the
                            // path from rootLayout to the top, so the bar has nowhere to attach.
                            if (group == null) {
                                throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
                            }
                            val context = group.context
                            val inflater = LayoutInflater.from(context)
                            val array = context.obtainStyledAttributes(MessageBar.ATTRS)
                            // The styled layout is used only when both theme attributes, at
                            // indices 0 and 1, resolve to a resource; -1 is the default that marks
                            // a missing one.
                            val resourceId = array.getResourceId(0, -1)
                            val resourceId1 = array.getResourceId(1, -1)
                            array.recycle()
                            val layout = inflater.inflate(
                                if (resourceId != -1 && resourceId1 != -1) R.layout.message_bar_styled else R.layout.message_bar,
                                group,
                                false
                            ) as SnackbarContentLayout
                            val result = MessageBar(context, group, layout, layout)
                            (result.view.getChildAt(0) as SnackbarContentLayout).messageView.text = message
                            result.duration = 0
                            val manager = BarManager.getInstance()
                            var timeout = result.duration
                            // A duration of -2 passes through unchanged; any other value, like the
                            // 0 set above, is replaced on API 29 and later by the accessibility
                            // manager's recommended timeout.
                            if (timeout != -2 && Build.VERSION.SDK_INT >= 29) {
                                timeout = AccessibilityTimeouts.recommendedTimeout(result.accessibilityManager, timeout)
                            }
                            val callback = result.callback
                            // Either refresh the bar already on screen or queue this one as the next to show
                            synchronized(manager.lock) {
                                // If this bar's callback is already the current one, only its
                                // duration changes, and its pending timeout messages are removed
                                // and rescheduled.
                                if (manager.isCurrent(callback)) {
                                    val shown = manager.current as BarRecord
                                    shown.duration = timeout
                                    manager.handler.removeCallbacksAndMessages(shown)
                                    manager.scheduleTimeout(manager.current as BarRecord)
                                } else {
                                    val next = manager.next
                                    // A pending next record with the same callback is reused by
                                    // updating its duration, so no duplicate entry is queued.
                                    if (next != null && callback != null && next.callbackRef.get() === callback) {
                                        (manager.next as BarRecord).duration = timeout
                                    } else {
                                        manager.next = BarRecord(timeout, callback)
                                    }
                                    val shown = manager.current
                                    // Cancel with reason 4 is tried on the bar being shown; when
                                    // nothing is shown or the cancel returns false, current is
                                    // cleared and the next record is shown at once.
                                    if (shown == null || !manager.cancel(shown, 4)) {
                                        manager.current = null
                                        manager.showNext()
                                    }
                                }
                            }
                        }
                        // An index below lastIndex means more items remain. With 5 items lastIndex
                        // is 4: index 0 and 2 load an interstitial ad, index 1 and 3 call showNext
                        // directly, and index 4 reaches the end screen.
                        if (presenter.index < presenter.items.lastIndex) {
                            val adId = presenter.context.getString(R.string.interstitial_ad_unit_id)
                            if (presenter.index % 2 == 0) {
                                val activity = presenter.view
                                if (activity != null) {
                                    val playActivity = activity as PlayActivity
                                    val interLoader = playActivity.interstitialAdLoader
                                    interLoader.loadAd(AdRequestConfiguration.Builder(adId).build())
                                }
                            } else {
                                presenter.showNext()
                            }
                        } else {
                            // On the last item the action row and player are hidden and the
                            // end-of-questions layout is shown.
                            val playActivity = presenter.view
                            if (playActivity != null) {
                                val play = playActivity as PlayActivity
                                play.llActions.visibility = View.GONE
                                play.youtubePlayerView.visibility = View.GONE
                                play.llEndQuestions.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                Done.VALUE
            }
            8 -> {
                // Kind 8 builds an open-kind descriptor named kotlinx.serialization.Polymorphic
                // with no type-parameter descriptors, passes DeferredCall(8, serializer) as the
                // builder, and ties the result to the serializer's base class.
                val format = OpenKind.INSTANCE
                val serializer = source as PolymorphicSerial
                val adapter =
                    buildSerialDescriptor("kotlinx.serialization.Polymorphic", format, arrayOfNulls<Descriptor>(0), DeferredCall(8, serializer))
                val base = serializer.baseClass
                ContextualDescriptor(adapter, base)
            }
            9 -> {
                val descriptor = source as BuiltDescriptor
                // Kind 9 combines the built descriptor with its own element list.
                DescriptorUtil.combine(descriptor, descriptor.elements)
            }
            // Kind 10 fetches the SavedStateHandles view model held by the given owner.
            10 -> SavedStateHandleSupport.getSavedStateHandlesVM(source as ViewModelStoreOwner)
            // Kind 11 returns a fresh MD5 digest. If the platform lacks MD5, the failure is
            // reported through the template cache's error handler and null is returned, so callers
            // must accept null.
            11 -> try {
                MessageDigest.getInstance("MD5")
            } catch (throwable: NoSuchAlgorithmException) {
                (source as TemplateCache).errorHandler.report(IllegalStateException("Storage cannot work with templates!", throwable))
                null
            }
            12 -> {
                // Kind 12 joins prefix, the tag if non-empty, and suffix with '#': prefix user,
                // tag v2 and suffix 7 give user#v2#7, and an empty tag gives user#7.
                val key = source as CompositeKey
                (key.prefix + if (key.tag.isNotEmpty()) "#" + key.tag else "") + '#' + key.suffix
            }
            13 -> (source as StateHolder).state
            14 -> Converters.convert(source as Entry)
            15 -> {
                // The !! throws NullPointerException when the connection has no certificate
                // source, and each certificate must be an X509Certificate or the cast throws.
                val keyStore: CertificateSource = (source as TlsConnection).certificateSource!!
                keyStore.certificates().map { it as X509Certificate }
            }
            // Kinds 16 and 17 expose an iterator over an array source or any Iterable source.
            16 -> (source as Array<*>).iterator()
            17 -> (source as Iterable<*>).iterator()
            else -> {
                // The fallback branch turns a DateValue into a Calendar in DateValue.ZONE at the
                // same instant.
                val date = source as DateValue
                val calendar = Calendar.getInstance(DateValue.ZONE)
                calendar.setTimeInMillis(date.millis)
                calendar
            }
        }
}
