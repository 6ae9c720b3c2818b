package parsing

import app.remote.RemoteSettings
import database.ValueSnapshot

import java.util.concurrent.Callable

/**
 * Parses a snapshot off the main thread; kind 2 reads it as the remote settings.
 */
class SnapshotCallable(private val kind: Int, private val snapshot: ValueSnapshot) : Callable<Any?> {

    override fun call(): Any? {
        val value = snapshot.indexedSnapshot.node.value
        return when (kind) {
            2 -> {
                val fields = value as Map<*, *>
                RemoteSettings(
                    (fields["versionCode"] as? Number)?.toInt() ?: -1,
                    (fields["minVersionCode"] as? Number)?.toInt() ?: -1
                )
            }
            else -> value
        }
    }
}
