// Stand-in for the AppCompat-bundled helpers that end a handle's transaction (n) and close the handle (g).
package androidx.appcompat.app

import sql.DatabaseHandle

object a_2 {
    fun n(handle: DatabaseHandle) = handle.database.endTransaction()

    fun g(handle: DatabaseHandle) = handle.close()
}
