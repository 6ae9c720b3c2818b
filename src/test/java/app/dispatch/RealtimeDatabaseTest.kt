/*
 * Checks how DispatchHandler, used as a filter bound to PriorityOrder, rewrites IndexedSnapshot
 * values and reports child changes into a ChildChangeAccumulator. Each change is read back as a
 * pair of its kind number and child key.
 */
package app.dispatch

import change.ChildChange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pathing.NodePath
import tree.ChildName
import tree.IndexedSnapshot
import tree.PriorityOrder
import tree.SortIndex
import tree.TreeNode

@RunWith(RobolectricTestRunner::class)
class RealtimeDatabaseTest {
    private val filter = DispatchHandler(0, PriorityOrder.instance)

    private fun leaf(v: Any) = TreeNode(leaf = v)
    private fun node(vararg c: Pair<String, TreeNode>) = TreeNode(c.associate { ChildName(it.first) to it.second })
    private fun snap(n: TreeNode) = IndexedSnapshot(n, PriorityOrder.instance)
    /**
     * Turns each change into (kind, key string) so a whole list can be compared in one assert.
     */
    private fun List<ChildChange>.kinds() = map { it.kind to it.key.key }

    @Test
    fun updateChildTracksAddedRemovedChangedAndUnchanged() {
        val old = snap(node("a" to leaf(1)))
        val acc = ChildChangeAccumulator()
        // Writing the value already stored must return the very same snapshot and record nothing,
        // so four calls leave three entries.
        assertSame(old, filter.updateChild(old, ChildName("a"), leaf(1), NodePath(""), null, acc))
        // Every call starts from old, not from the previous result, so each outcome is judged on
        // its own.
        val added = filter.updateChild(old, ChildName("b"), leaf(2), NodePath(""), null, acc)
        val removed = filter.updateChild(old, ChildName("a"), TreeNode.EMPTY, NodePath(""), null, acc)
        val changed = filter.updateChild(old, ChildName("a"), leaf(3), NodePath(""), null, acc)
        assertEquals(listOf(2 to "b", 1 to "a", 4 to "a"), acc.changes.kinds())
        assertEquals(leaf(1), acc.changes[2].oldSnapshot!!.node)
        assertEquals(node("a" to leaf(1), "b" to leaf(2)), added.node)
        assertTrue(removed.node.isEmpty())
        assertEquals(leaf(3), changed.node.immediateChild(ChildName("a")))
    }

    @Test
    fun updateFullSnapshotTracksEveryChild() {
        val acc = ChildChangeAccumulator()
        val newSnap = snap(node("b" to leaf(3), "c" to leaf(4)))
        // Old {a, b} against new {b, c} reports a removed (1), b changed (4) and c added (2).
        assertSame(newSnap, filter.updateFullSnapshot(snap(node("a" to leaf(1), "b" to leaf(2))), newSnap, acc))
        assertEquals(listOf(1 to "a", 4 to "b", 2 to "c"), acc.changes.kinds())
    }

    @Test
    fun updatePriorityLeavesEmptyNodes() {
        val empty = snap(TreeNode.EMPTY)
        // An empty node takes no priority, so the input snapshot comes back as is.
        assertSame(empty, filter.updatePriority(empty, leaf(5)))
        val full = filter.updatePriority(snap(node("a" to leaf(1))), leaf(5))
        assertEquals(leaf(5), full.node.priority)
        assertSame(PriorityOrder.instance, full.index)
    }

    @Test(expected = AssertionError::class)
    fun rejectsSnapshotOfAnotherIndex() {
        // A snapshot ordered by any other SortIndex fails the filter's index check, even with a
        // null accumulator.
        filter.updateChild(IndexedSnapshot(TreeNode.EMPTY, object : SortIndex() {}), ChildName("a"), leaf(1), NodePath(""), null, null)
    }
}
