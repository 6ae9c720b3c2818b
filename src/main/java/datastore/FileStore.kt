package datastore

import java.io.File

/**
 * A store backed by the file that fileProducer makes; openPaths holds the absolute paths of the
 * active stores, guarded by openPathsLock.
 */
class FileStore(@JvmField val fileProducer: () -> File) {
    companion object {
        @JvmField
        val openPaths = LinkedHashSet<String>()

        @JvmField
        val openPathsLock = Any()
    }
}
