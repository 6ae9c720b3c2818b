/*
 * Interface only: three update operations each return an IndexedSnapshot, and the other three
 * report whether children are filtered, which SortIndex is used and the filter's indexed form.
 */
package app.dispatch

import pathing.NodePath
import tree.ChildName
import tree.IndexedSnapshot
import tree.SortIndex
import tree.TreeNode

/**
 * Applies updates to an indexed snapshot, tracking the child changes they make.
 */
interface SnapshotFilter {
    /**
     * Either accumulator argument may be passed as null, and the comparator is given as a
     * NodePath.
     */
    fun updateChild(
        snap: IndexedSnapshot,
        key: ChildName,
        value: TreeNode,
        comparator: NodePath,
        optChangeAccumulator: CompleteChildSource?,
        optChildChangeAccumulator: ChildChangeAccumulator?,
    ): IndexedSnapshot

    fun updateFullSnapshot(
        oldSnap: IndexedSnapshot,
        newSnap: IndexedSnapshot,
        optChildChangeAccumulator: ChildChangeAccumulator?,
    ): IndexedSnapshot

    fun updatePriority(snap: IndexedSnapshot, priority: TreeNode): IndexedSnapshot

    fun filtersChildren(): Boolean

    fun filterIndex(): SortIndex

    fun indexedFilter(): SnapshotFilter
}
