/*
 * Drives StartupTaskHandler through its mode number, which picks what each call does: value
 * checks, failure and result handling, token logging, component creation and environment lookups.
 * The fails helper turns a thrown exception into a return value so tests can check its type or
 * identity.
 */
package app.startup

import android.os.Looper
import android.util.Log
import app.errors.PresenterException
import com.google.android.gms.tasks.Task
import com.google.firebase.database.DatabaseRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import container.ComponentContainer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import playcore.MainPresenter
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService

@RunWith(RobolectricTestRunner::class)
class StartupTaskHandlerTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun fails(block: () -> Unit) = try { block(); null } catch (e: Exception) { e }

    @Test
    fun acceptsByMode() {
        // Mode 4 accepts any value, mode 5 the empty string, mode 9 only a non-empty string and
        // mode 27 only a Long of 0 or more; a value of the wrong type throws ClassCastException.
        assertTrue(StartupTaskHandler(4).isAcceptable(Any()))
        assertTrue(StartupTaskHandler(5).isAcceptable(""))
        assertFalse(StartupTaskHandler(9).isAcceptable(""))
        assertTrue(StartupTaskHandler(9).isAcceptable("a"))
        assertTrue(StartupTaskHandler(27).isAcceptable(0L))
        assertFalse(StartupTaskHandler(27).isAcceptable(-1L))
        assertTrue(fails { StartupTaskHandler(5).isAcceptable(1L) } is ClassCastException)
        assertTrue(fails { StartupTaskHandler(27).isAcceptable("1") } is ClassCastException)
    }

    @Test
    fun failuresAndResults() {
        // Every method on this proxy returns null.
        val presenter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MainPresenter::class.java)) { _, _, _ -> null } as MainPresenter
        val error = PresenterException(presenter, "x")
        // Mode 7 rethrows the same exception object while mode 8 swallows it; mode 12 throws
        // NullPointerException on a result that mode 13 takes.
        assertSame(error, fails { StartupTaskHandler(7).onFailure(error) })
        StartupTaskHandler(8).onFailure(error)
        StartupTaskHandler(13).onResultReady { "r" }
        assertTrue(fails { StartupTaskHandler(12).onResultReady { "r" } } is NullPointerException)
    }

    @Test
    fun logsToken() {
        val handler = StartupTaskHandler(0)
        val failed = Task<String>().apply { setException(IllegalStateException("no")) }
        handler.onComplete(failed)
        handler.onComplete(Task<String>().apply { setResult("t") })
        val logs = ShadowLog.getLogs()
        // A failed task is logged at WARN with its own exception, and a successful one logs "token
        // received".
        assertTrue(logs.any { it.type == Log.WARN && it.throwable === failed.exception })
        assertTrue(logs.any { it.msg == "token received" })
    }

    @Test
    fun components() {
        val container = ComponentContainer { app }
        // Modes 14 to 19 each build one component; the first three are executors cached per
        // container, so a repeat call returns the same object.
        val made = (14..19).map { StartupTaskHandler(it).createComponent(container) }
        made.take(3).forEachIndexed { i, it -> assertSame(it, StartupTaskHandler(14 + i).createComponent(container)) }
        assertTrue(made.take(3).all { it is ScheduledExecutorService })
        assertEquals(3, made.take(3).toSet().size)
        assertTrue(made[4] is DatabaseRegistrar && made[5] is TransportRegistrar)
        var ran = false
        (made[3] as Executor).execute { ran = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ran)
    }

    @Test
    fun environmentInfo() {
        val pm = shadowOf(app.packageManager)
        val info = { m: Int -> StartupTaskHandler(m).getEnvironmentInfo(app) }
        assertEquals(app.applicationInfo.targetSdkVersion.toString(), info(0))
        assertEquals(app.applicationInfo.minSdkVersion.toString(), info(1))
        assertEquals("", info(2))
        pm.setSystemFeature("android.hardware.type.automotive", true)
        assertEquals("auto", info(2))
        pm.setSystemFeature("android.hardware.type.watch", true)
        // With both features set, watch wins over auto.
        assertEquals("watch", info(2))
        assertEquals("", info(3))
        app.packageManager.setInstallerPackageName(app.packageName, "a b/c")
        // The installer name has its space and slash replaced by underscores.
        assertEquals("a_b_c", info(3))
    }
}
