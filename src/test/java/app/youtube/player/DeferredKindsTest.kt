/*
 * Checks DeferredAction, whose kind number picks what invoke does with its source object: file
 * store registration, database queries, key joining, date conversion, serial descriptors, digests,
 * certificates, iterators and more. run builds and invokes one action per call, and poly wraps a
 * class in a PolymorphicSerial for kind 8.
 */
package app.youtube.player

import android.database.sqlite.*
import androidx.lifecycle.ViewModelStoreOwner
import cache.TemplateCache
import certs.CertificateSource
import datastore.FileStore
import descriptors.*
import inject.InstanceSource
import keys.CompositeKey
import model.Entry
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import resources.*
import result.Done
import serialization.PolymorphicSerial
import sql.DatabaseSession
import sqlite.ConnectionState
import storage.*
import tasks.Task
import time.DateValue
import tls.TlsConnection
import java.io.File
import java.security.*
import java.security.cert.CertificateFactory
import java.util.*
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class DeferredKindsTest {
    private fun run(kind: Int, source: Any?) = DeferredAction(kind, source).invoke()
    private fun poly(c: KClass<*>) = run(8, PolymorphicSerial(c)) as ContextualDescriptor

    @Test
    fun secondStoreOfSameFileRefused() {
        val file = File.createTempFile("store", ".pb")
        assertEquals(file, run(3, FileStore { file }))
        // A second store for a file with the same path is refused even though it is a distinct
        // File object.
        assertThrows(IllegalStateException::class.java) { run(3, FileStore { File(file.path) }) }
    }

    @Test
    fun connectionCountsOpensAndThreads() {
        val helper = object : SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "g.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) {}
            override fun onUpgrade(db: SQLiteDatabase, o: Int, n: Int) {}
        }
        val state = ConnectionState(helper)
        // The session body runs one SQL query whose value is 42.
        val source = StorageNetworkDatabase(DatabaseSession(state) { it.compileStatement("select 6*7").simpleQueryForLong() })
        assertEquals(42L, run(6, source))
        assertEquals(42L, run(6, source))
        // Each run opens the connection once, and both runs happened on the calling thread.
        assertEquals(2, state.openCount)
        assertEquals(setOf(Thread.currentThread()), state.threads)
    }

    @Test
    fun keyTagAndDateZone() {
        assertEquals("a#b#c", run(12, CompositeKey("a", "b", "c")))
        // Empty parts are skipped when joining with '#', so ("a", "", "c") gives "a#c".
        assertEquals("a#c", run(12, CompositeKey("a", "", "c")))
        val zone = TimeZone.getDefault()
        // The JVM default zone is global, so it is switched here and restored in finally for other
        // tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        try {
            assertEquals(0, (run(99, DateValue(0)) as Calendar).get(Calendar.HOUR_OF_DAY))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun polymorphicDescriptorAndHash() {
        val number = poly(Number::class)
        assertEquals("kotlinx.serialization.Polymorphic<Number>", number.serialName)
        assertSame(OpenKind.INSTANCE, number.kind)
        val built = number.original as BuiltDescriptor
        // The built descriptor holds a "type" and a "value" element, in that order.
        assertEquals(listOf("type", "value"), built.elements.keys.toList())
        // Kind 9 hashes a descriptor: two descriptors for Number agree, and one for String
        // differs.
        assertEquals(run(9, built), run(9, poly(Number::class).original))
        assertNotEquals(run(9, built), run(9, poly(String::class).original))
    }

    @Test
    fun otherKinds() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("v", run(1, InstanceSource { StorageHolder("v") }))
        val resources = run(4, WrappedContext(app)) as WrappedResources
        assertEquals(app.getString(android.R.string.ok), resources.getString(android.R.string.ok))
        var ran = false
        // Kind 5 runs the task before returning Done.VALUE.
        assertSame(Done.VALUE, run(5, Task { ran = true }))
        assertTrue(ran)
        val owner = object : ViewModelStoreOwner { override val viewModelStore = HashMap<String, Any>() }
        // Kind 10 returns the same object for one owner on repeated calls.
        assertSame(run(10, owner), run(10, owner))
        assertEquals("MD5", (run(11, TemplateCache { throw it }) as MessageDigest).algorithm)
        assertEquals("k = 1", run(14, Entry("k", 1)))
        val cert = CertificateFactory.getInstance("X.509").generateCertificate(Base64.getDecoder().decode(CERT).inputStream())
        val keys = KeyStore.getInstance("PKCS12").apply { load(null); setCertificateEntry("a", cert) }
        // Kind 15 lists the certificates in the connection's key store, here the single entry "a".
        assertEquals(listOf(cert), run(15, TlsConnection(CertificateSource(keys))))
        assertEquals(1, (run(16, arrayOf(1)) as Iterator<*>).next())
        assertEquals(2, (run(17, listOf(2)) as Iterator<*>).next())
        assertSame(Done.VALUE, UnitAction.INSTANCE.invoke())
    }
}

/**
 * Base64 X.509 certificate parsed in otherKinds; only its equality with the output of kind 15 is
 * checked.
 */
private const val CERT = "MIIBAjCBqAIBATAKBggqhkjOPQQDAjAMMQowCAYDVQQDDAFhMCAXDTI2MTIxNjEwNDU1OFoYDzIxMjYxMTIyMTA0NTU4WjAMMQowCAYDVQQDDAFhMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEJYrlfu9mkpD9/86e4Sux2U5RCkYIh0AzuAIe/7999JDEjPgXFXtJc+cu3xLrtAAe/Idi53MKPHGy3rahESFgJjAKBggqhkjOPQQDAgNJADBGAiEAneCMAlJ6LmGsAXP2TSMn/xncuSSwR60AJhvKBreX8CMCIQCWDssT01Wu4VO1k1hflsComi/9wFSQu84bu0v5S7l/zA=="
