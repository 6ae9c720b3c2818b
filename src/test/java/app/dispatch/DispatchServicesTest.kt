/*
 * Runs Robolectric tests of DispatchHandler, which is built with different arguments in each test.
 * The tests cover session starts, log levels, SQL error modes, view model creation, latches,
 * profile install results and submenus. Each test compares the outcome with one expected string or
 * list.
 */
package app.dispatch

import android.content.BroadcastReceiver.PendingResult
import android.os.Looper
import androidx.appcompat.widget.ActionMenuPresenter
import androidx.lifecycle.ViewModel
import androidx.profileinstaller.ProfileInstallReceiver
import measurement.MeasurementService
import menu.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog
import sql.*
import viewmodel.*
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class DispatchServicesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val service by lazy { MeasurementService(app, Looper.myLooper()!!) }
    /**
     * Renders each log line of a tag as its priority, a space and the message, with any
     * throwable's message appended directly.
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { "${it.type} ${it.msg}${it.throwable?.message ?: ""}" }

    @Test
    fun sessionByTimeout() {
        service.prefs.featuresReferrer.set("push")
        val h = DispatchHandler(service.worker)
        h.beginSession(3_600_500, true)
        // Per the assertion, a second start one second later adds no event and only moves the last
        // activity time to 3601500.
        h.beginSession(3_601_500, true)
        val e = service.storage().events
        val p = service.prefs
        // The session id is the start time in whole seconds: 3_600_500 ms gives 3600.
        val s = e[0].params
        assertEquals("[_s, _ssr] 3600 1 push 3600 3600 3601500 false", "${e.map { it.name }} ${s.getLong("_sid")} ${s.getLong("_aib")} " +
            "${e[1].params.getString("_ffr")} ${service.storage().userProperties["_sid"]} ${p.sessionId.get()} " +
            "${p.lastActivityTime.get()} ${p.newSessionPending.get()}")
        // After a call with false, the assertion expects the same two events and no _aib in the
        // first event's params.
        h.beginSession(5_401_501, false)
        assertEquals("[_s, _ssr] false", "${e.map { it.name }} ${e[0].params.containsKey("_aib")}")
    }

    @Test
    fun loggerLevels() {
        val h = DispatchHandler(0, service.logger)
        // Each code holds a level digit, a message letter, an argument count and two flags; for
        // example, 2c3-+ logs level 2, message c, arguments 1, 2 and 3, and the flags false and
        // true.
        for (c in "1a1-- 2b2+- 2c3-+ 2d0-- 4e4-- 5f0+- 5g0-+ 5h0-- 3i0--".split(" ")) {
            h.logEvent(c[0] - '0', "${c[1]}", List(c[2] - '0') { it + 1 }, c[3] == '+', c[4] == '+')
        }
        // The first flag keeps an entry out of the Measurement log, and either flag sends it to
        // serviceLog. Levels 1 to 5 appear as priorities 3, 6, 4, 2 and 5, and an entry with no
        // arguments has no colon.
        assertEquals(listOf("3 a: 1", "6 c: 1, 2, 3", "6 d", "2 e", "5 g", "5 h", "4 i"), logs("Measurement"))
        assertEquals(listOf("b: 1, 2", "c: 1, 2, 3", "f", "g"), service.logger.serviceLog)
    }

    @Test
    fun statementErrorModes() {
        val open = { app.openOrCreateDatabase("t.db", 0, null) }
        val insert = { x: Int -> SqlStatement("INSERT INTO t VALUES (?)", x) }
        var found = listOf<Any?>()
        for (mode in 0..2) {
            // The table is recreated for each mode; UNIQUE makes the second insert of 1 fail.
            open().use { it.execSQL("DROP TABLE IF EXISTS t"); it.execSQL("CREATE TABLE t (x INTEGER UNIQUE)") }
            val result = DispatchHandler(0, { DatabaseHandle(open()) }).executeStatements(mode, insert(1), insert(1), insert(2))
            found += result.errors.map { it.message } + open().use { it.compileStatement("SELECT count(*) FROM t").simpleQueryForLong() }
        }
        val failed = "Exception at statement 'INSERT INTO t VALUES (?)' (2 out 3)"
        // Mode 0 reports a general error and keeps no rows. Mode 1 names the failed second
        // statement and keeps the other two rows. Mode 2 reports nothing and keeps two rows.
        assertEquals(listOf("Error during statements execution.", 0L, failed, 2L, 2L), found)
    }

    class Model(val name: String) : ViewModel()

    @Test
    fun factoryLastMatch() {
        val x = ModelExtras()
        val m = Model::class.java
        val h = DispatchHandler(arrayOf(ModelInitializer(m) { Model("a") }, ModelInitializer(Int::class.java) { Model("b") },
            ModelInitializer(m) { Model("c") }))
        /**
         * Two initializers match Model, and the later one, c, is used.
         */
        assertEquals("cb", (h.create(m, x) as Model).name + (h.create(Int::class.java, x) as Model).name)
        assertThrows(IllegalArgumentException::class.java) { h.create(String::class.java, x) }
        /**
         * Calling create without extras throws even for a class that has an initializer.
         */
        assertThrows(UnsupportedOperationException::class.java) { h.create(m) }
    }

    @Test
    fun latch() {
        val h = List(3) { DispatchHandler(13) }
        h[0].onSuccess(null)
        h[1].onFailure(Exception())
        h[2].onCanceled()
        // One success, failure or cancel call brings each latch to zero.
        assertTrue(h.all { (it.target as CountDownLatch).count == 0L })
    }

    @Test
    fun diagnostics() {
        val r = ProfileInstallReceiver().apply { pendingResult = PendingResult(0, null, null, 0, true, false, null, 0, 0) }
        // The leading space in " cause" is needed because logs appends the throwable message right
        // after the text.
        for (code in listOf(7, 1, 9)) DispatchHandler(0, r).onResult(code, Exception(" cause").takeIf { code == 7 })
        assertEquals(9, r.resultCode)
        assertEquals(listOf("6 RESULT_IO_EXCEPTION cause", "3 RESULT_INSTALL_SUCCESS", "3 "), logs("ProfileInstaller"))
    }

    @Test
    fun submenu() {
        val calls = ArrayList<String>()
        val cb = object : MenuPresenterCallback {
            override fun onOpenSubMenu(subMenu: MenuModel) = calls.add("open")
            override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) { calls.add("close ${menu is SubMenuModel} $allMenusAreClosing") }
        }
        val root = MenuModel(app).apply { presenterCallbacks += cb }
        val pr = ActionMenuPresenter().apply { menu = root; callback = cb }
        val h = DispatchHandler(0, pr)
        val sub = SubMenuModel(root, SubMenuModel.Item(42))
        // Opening root returns false and opening sub returns true; the callback records one open,
        // and the presenter records sub's item id, 42.
        calls += "${h.onOpenSubMenu(root)} ${h.onOpenSubMenu(sub)} ${pr.openSubMenuId}"
        h.onCloseMenu(sub, true)
        // Closing sub first closes a plain menu with false (root is the only one here), then
        // closes sub with true.
        assertEquals(listOf("open", "false true 42", "close false false", "close true true"), calls)
    }
}
