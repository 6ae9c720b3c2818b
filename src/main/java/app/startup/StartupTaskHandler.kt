/*
 * Bundles callback, validator, component-factory and device-query roles in one class, and the
 * constructor's mode selects the branch each method takes. The methods share no state besides
 * mode, so call order does not matter. A mode that one method tests for lands in another method's
 * default branch: for example, mode 13 returns quietly from onResultReady but is cast to Long in
 * isAcceptable.
 */
package app.startup

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.Log

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.database.DatabaseRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.yandex.mobile.ads.common.InitializationListener

import checks.Casts
import components.ComponentFactory
import concurrency.MainExecutor
import container.ComponentContainer
import errors.ErrorHandler
import app.errors.PresenterException
import listeners.FailureListener
import ordering.Prioritized
import provider.Provider
import provider.ProviderHandler
import validation.ListValidator
import validation.ValueValidator
import validation.Validator

import java.util.concurrent.ScheduledExecutorService

class StartupTaskHandler(val mode: Int) : ValueValidator, ListValidator, Validator,
    ProviderHandler, ComponentFactory, InitializationListener,
    Prioritized, ErrorHandler, FailureListener, OnCompleteListener {

    /**
     * Only mode 7 rethrows the failure to the caller, and every other mode drops it.
     */
    override fun onFailure(result: PresenterException) {
        when (mode) {
            7 -> throw result
        }
    }

    override fun onCancelled(exception: Exception) {
    }

    /**
     * Mode 13 ignores the result, and any other mode never returns normally, since it passes the
     * provider's value to Casts.fail and then throws NullPointerException.
     */
    override fun onResultReady(result: Provider) {
        when (mode) {
            13 -> return
            else -> {
                Casts.fail(result.get())
                throw NullPointerException()
            }
        }
    }

    override fun onSetupError(exception: Exception) {
    }

    /**
     * Except in mode 4, input of the wrong type raises ClassCastException from the casts below
     * instead of returning false.
     */
    override fun isAcceptable(input: Any): Boolean {
        return when (mode) {
            4 -> true
            5 -> {
                // The cast is kept only to fail on non-String input, and any String, even an empty
                // one, is accepted.
                input as String
                true
            }
            9 -> (input as String).isNotEmpty()
            // The default branch accepts 0L and up, so 0L gives true and -1L gives false.
            10, 11 -> (input as String).length > 0
            else -> (input as Long) >= 0
        }
    }

    override fun isValid(list: List<*>): Boolean {
        return true
    }

    override fun getPriority(): Int {
        return Integer.MAX_VALUE
    }

    override fun onComplete(task: Task<*>) {
        if (!task.isSuccessful) {
            Log.w("FCM_SERVICE_TAG", "Fetching FCM registration token failed", task.exception)
        } else {
            Log.d("FCM_SERVICE_TAG", "token received")
        }
    }

    /**
     * Modes 14 to 18 each pick a fixed source, and any other mode, including 0, falls to
     * TransportRegistrar.a.
     */
    override fun createComponent(component: ComponentContainer): Any {
        return when (mode) {
            14 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService

            15 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService

            16 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService

            17 -> MainExecutor.INSTANCE

            18 -> DatabaseRegistrar.a(component)

            else -> TransportRegistrar.a(component)
        }
    }

    override fun onInitializationCompleted() {
        Log.d("AppMainClass", "SDK initialized")
    }

    fun getEnvironmentInfo(context: Context): String =
        when (mode) {
            0 -> {
                val applicationInfo: ApplicationInfo? = context.applicationInfo
                if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
            }
            1 -> {
                val applicationInfo: ApplicationInfo? = context.applicationInfo
                // minSdkVersion is only read on API 24 and later, where ApplicationInfo has it,
                // and older devices get an empty string.
                if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                    applicationInfo.minSdkVersion.toString()
                } else {
                    ""
                }
            }
            // Features are tested in order, so a device reporting both television and watch yields
            // "tv". Automotive is only checked on API 23+ and embedded on API 26+.
            2 -> when {
                context.packageManager
                    .hasSystemFeature("android.hardware.type.television") -> "tv"
                context.packageManager
                    .hasSystemFeature("android.hardware.type.watch") -> "watch"
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && context.packageManager
                    .hasSystemFeature("android.hardware.type.automotive") -> "auto"
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && context.packageManager
                    .hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                else -> null
            } ?: ""
            else -> context.packageManager.run {
                // A null installer name skips safeValue and yields an empty string.
                getInstallerPackageName(context.packageName)?.let(
                    FirebaseCommonRegistrar::safeValue,
                ) ?: ""
            }
        }
}
