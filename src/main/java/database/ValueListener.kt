package database

/**
 * Receives one read of a database node: its snapshot, or the failure that kept it from being read.
 */
interface ValueListener {
    fun onDataChange(dataSnapshot: ValueSnapshot)

    fun onCancelled(error: DatabaseFailure)
}
