package app.dispatch

import change.ChildChange

/**
 * Collects the child changes a filter tracks, in the order they are tracked.
 */
class ChildChangeAccumulator {
    val changes = ArrayList<ChildChange>()

    fun trackChange(change: ChildChange) {
        changes.add(change)
    }
}
