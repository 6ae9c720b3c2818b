package app.dispatch

import android.content.BroadcastReceiver.PendingResult
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.appcompat.widget.k_2
import androidx.lifecycle.S
import androidx.profileinstaller.ProfileInstallReceiver
import measurement.MeasurementService
import menu.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import sql.*
import viewmodel.*
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class DispatchServicesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val service by lazy { MeasurementService(app, Looper.myLooper()!!) }
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { "${it.type} ${it.msg}" }

    @Test
    fun sessionStartsAfterTimeoutOnly() {
        service.prefs.featuresReferrer.set("push")
        val handler = DispatchHandler(service.worker)
        handler.beginSession(3_600_500, true)
        handler.beginSession(3_601_500, true)
        val events = service.storage().events
        val s = events[0].params
        assertEquals(listOf("_s", "_ssr", "push"), events.map { it.name } + events[1].params.getString("_ffr"))
        assertEquals(listOf(3600L, 1L, 3600L, 3600L, 3_601_500L), listOf(s.getLong("_sid"), s.getLong("_aib"),
            service.storage().userProperties["_sid"], service.prefs.sessionId.get(), service.prefs.lastActivityTime.get()))
        handler.beginSession(5_401_501, false)
        assertEquals(listOf("_s", "_ssr"), events.map { it.name })
        assertFalse(events[0].params.containsKey("_aib") || service.prefs.newSessionPending.get())
    }

    @Test
    fun logEventPicksLevelAndForm() {
        val h = DispatchHandler(0, service.logger)
        val none = listOf<Any>()
        ShadowLog.clear()
        h.logEvent(1, "a", listOf(1), false, false)
        h.logEvent(2, "b", listOf(1, 2), true, false)
        h.logEvent(2, "c", listOf(1, 2, 3), false, true)
        h.logEvent(2, "d", none, false, false)
        h.logEvent(4, "e", listOf(1, 2, 3, 4), false, false)
        h.logEvent(5, "f", none, true, false)
        h.logEvent(5, "g", none, false, true)
        h.logEvent(5, "h", none, false, false)
        h.logEvent(3, "i", none, false, false)
        assertEquals(listOf("3 a: 1", "6 c: 1, 2, 3", "6 d", "2 e", "5 g", "5 h", "4 i"), logs("Measurement"))
        assertEquals(listOf("b: 1, 2", "c: 1, 2, 3", "f", "g"), service.logger.serviceLog)
    }

    @Test
    fun failingStatementByErrorMode() {
        val file = app.getDatabasePath("t.db").apply { parentFile!!.mkdirs() }
        val open = { SQLiteDatabase.openOrCreateDatabase(file, null) }
        val insert = { x: Int -> SqlStatement("INSERT INTO t VALUES (?)", x) }
        val found = ArrayList<Any?>()
        for (mode in 0..2) {
            open().use { it.execSQL("DROP TABLE IF EXISTS t"); it.execSQL("CREATE TABLE t (x INTEGER UNIQUE)") }
            val result = DispatchHandler(0, { DatabaseHandle(open()) }).executeStatements(mode, insert(1), insert(1), insert(2))
            found.addAll(result.errors.map { it.message })
            found.add(open().use { DatabaseUtils.longForQuery(it, "SELECT count(*) FROM t", null) })
        }
        val failed = "Exception at statement 'INSERT INTO t VALUES (?)' (2 out 3)"
        assertEquals(listOf("Error during statements execution.", 0L, failed, 2L, 2L), found)
    }

    class Model(val name: String) : S()

    @Test
    fun factoryTakesLastMatch() {
        val extras = ModelExtras()
        val h = DispatchHandler(arrayOf(ModelInitializer(Model::class.java) { Model("first") },
            ModelInitializer(String::class.java) { Model("other") }, ModelInitializer(Model::class.java) { Model("last") }))
        assertEquals("last other", (h.t(Model::class.java, extras) as Model).name + " " + (h.t(String::class.java, extras) as Model).name)
        assertThrows(IllegalArgumentException::class.java) { h.t(Int::class.java, extras) }
        assertThrows(UnsupportedOperationException::class.java) { h.a(Model::class.java) }
    }

    @Test
    fun latchCountsEachOutcome() {
        val h = List(3) { DispatchHandler(13) }
        h[0].onSuccess(null)
        h[1].onFailure(Exception())
        h[2].onCanceled()
        assertEquals(listOf(0L, 0L, 0L), h.map { (it.target as CountDownLatch).count })
    }

    @Test
    fun diagnosticsLogAndSetResult() {
        val receiver = ProfileInstallReceiver().apply { pendingResult = PendingResult(0, null, null, 0, true, false, null, 0, 0) }
        val cause = Exception()
        ShadowLog.clear()
        DispatchHandler(0, receiver).onResult(7, cause)
        assertEquals(7, receiver.resultCode)
        DispatchHandler(0, receiver).onResult(1, null)
        DispatchHandler(0, receiver).onResult(9, null)
        assertEquals(9, receiver.resultCode)
        assertEquals(listOf("6 RESULT_IO_EXCEPTION", "3 RESULT_INSTALL_SUCCESS", "3 "), logs("ProfileInstaller"))
        assertSame(cause, ShadowLog.getLogsForTag("ProfileInstaller")[0].throwable)
    }

    @Test
    fun submenuOpensAndClosesRoot() {
        val calls = ArrayList<String>()
        val callback = object : MenuPresenterCallback {
            override fun onOpenSubMenu(getIndeedChanged: MenuModel) = calls.add("open")
            override fun onCloseMenu(p0: MenuModel, p1: Boolean) { calls.add("close ${p0 is SubMenuModel} $p1") }
        }
        val root = MenuModel(app).apply { presenterCallbacks += callback }
        val presenter = k_2().apply { d = root; f = callback }
        val h = DispatchHandler(0, presenter)
        val sub = SubMenuModel(root, SubMenuModel.Item(42))
        assertEquals(listOf(false, true), listOf(h.onOpenSubMenu(root), h.onOpenSubMenu(sub)))
        h.onCloseMenu(sub, true)
        assertEquals(42, presenter.z)
        assertEquals(listOf("open", "close false false", "close true true"), calls)
    }
}
