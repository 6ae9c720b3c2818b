/*
 * Gathers four unrelated callbacks in one class, cast by id from both arguments and the captured
 * object. Id 0 starts an in-app update check for a MainActivity. Id 1 checks one coroutine context
 * element against a flow collector's context. Id 2 sends a regex error to an ErrorCollector or
 * runs a fallback. Any other id refreshes an error and warning model. Pairing an id with the wrong
 * argument types fails with ClassCastException at the first cast.
 */
package app.main.callbacks

import android.content.Context

import androidx.appcompat.widget.B1_2

import app.diagnostics.ErrorCollector
import app.diagnostics.ErrorFormatters
import app.diagnostics.ErrorViewState
import app.flow.CheckedCollector
import app.remote.RemoteSettings
import app.update.UpdateFlowLambda
import app.util.ListFunctions

import com.belvofen.`var`.main.MainActivity
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

import java.util.regex.PatternSyntaxException

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.r_2

// Two-argument callback whose behaviour is chosen by id; captured holds the state of that callback.
class UpdateCheckLambda(private val id: Int, private val captured: Any?) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(
        first: Any?,
        second: Any?
    ): Any? {
        when (id) {
            0 -> {
                val enabled = first as Boolean
                val remoteSettings = second as RemoteSettings
                // The check runs only when the flag is true and versionCode is above 13; for
                // example, versionCode 13 goes straight to onUpdateFailed.
                if (enabled && remoteSettings.versionCode > 13) {
                    val context: Context = captured as MainActivity
                    val appUpdateManager = AppUpdateManagerFactory.create(context)
                    val updateInfo = appUpdateManager.appUpdateInfo
                    // The success path goes through CallbackAdapter into UpdateFlowLambda with id
                    // 1, and delivery happens on the main thread.
                    updateInfo.addOnSuccessListener(
                        TaskExecutors.MAIN_THREAD,
                        CallbackAdapter(UpdateFlowLambda(appUpdateManager, 1, captured as MainActivity), 0)
                    )
                    // A second appUpdateInfo task carries the failure listener, which reports
                    // onUpdateFailed through ActivityResultHandler.
                    val failureInfo = appUpdateManager.appUpdateInfo
                    val activity = captured as MainActivity
                    failureInfo.addOnFailureListener(TaskExecutors.MAIN_THREAD, ActivityResultHandler(activity))
                } else {
                    val activity = captured as MainActivity
                    activity.presenter.onUpdateFailed(activity)
                }
                return Unit
            }
            1 -> {
                // Counts context elements and rejects emissions coming from a coroutine other than the collector's.
                val count = (first as Number).toInt()
                val element = second as CoroutineContext.Element
                val key = element.key
                // The matching element of the collector's own context is looked up by the same
                // key, so both sides are compared per key.
                val collectElement = (captured as CheckedCollector).collectorContext[key]
                if (key === Job.Key) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob = element as Job?
                    while (true) {
                        // The loop climbs the parent handles while the job is an r_2, stopping at
                        // the collector's job, at a job of any other type, or at the top of the
                        // chain.
                        var parent: Job? = null
                        // Running off the top leaves null, which passes only when the collector
                        // has no Job either.
                        if (emissionParentJob == null) {
                            emissionParentJob = null
                            break
                        }
                        if (emissionParentJob === collectJob || emissionParentJob !is r_2<*>) {
                            break
                        }
                        val handle = emissionParentJob.parentHandle
                        if (handle != null) {
                            parent = handle.parent
                        }
                        emissionParentJob = parent
                    }
                    // For example, if the emission's job is an r_2 whose parent is the collector's
                    // job J, the walk reaches J and passes. If the emission's job is an unrelated
                    // plain Job, the walk stops on it and the check throws.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                    emissionParentJob + ", expected child of " + collectJob +
                                    ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The Job adds to the count only when the collector has one.
                    return if (collectJob != null) count + 1 else count
                }
                // Any other element must be the very same instance in both contexts; a mismatch
                // returns Int.MIN_VALUE instead of an incremented count.
                return if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
            2 -> {
                val exception = first as Exception
                val other = second as Function0<*>
                // A bad pattern is logged as an IllegalArgumentException naming the pattern, and
                // nothing is rethrown in either branch.
                if (exception is PatternSyntaxException) {
                    val error = IllegalArgumentException(
                        "Invalid regex pattern '" + exception.pattern + "'."
                    )
                    (captured as ErrorCollector).logError(error)
                } else {
                    other.invoke()
                }
                return Unit
            }
            else -> {
                val errors = first as List<*>
                val warnings = second as List<*>
                val model = captured as B1_2
                // Both lists are cleared and refilled with copies, so the model holds only the
                // latest errors and warnings.
                val errorList = model.errors
                errorList.clear()
                errorList.addAll(ListFunctions.copyItems(errors))
                val warningList = model.warnings
                warningList.clear()
                warningList.addAll(ListFunctions.copyItems(warnings))
                val state = model.state as ErrorViewState
                val allErrors = model.errors
                // The counts use the refilled lists, while the texts show at most the last 25
                // entries. For example, 40 errors give a count of 40 but 25 formatted lines.
                val errorCount = allErrors.size
                val errorDetails = "Last 25 errors:\n" +
                        ListFunctions.join(ListFunctions.lastItems(allErrors, 25), "\n", null, null, ErrorFormatters.errorLine, 30)
                // The new state is a copy of the current ErrorViewState with these counts and
                // summaries swapped in.
                model.updateState(
                    ErrorViewState.copy(
                        state, false, errorCount, warningList.size, errorDetails,
                        "Last 25 warnings:\n" +
                                ListFunctions.join(ListFunctions.lastItems(warningList, 25), "\n", null, null, ErrorFormatters.warningLine, 30),
                        1
                    )
                )
                return Unit
            }
        }
    }
}
