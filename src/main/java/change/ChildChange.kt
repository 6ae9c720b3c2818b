package change

import tree.ChildName
import tree.IndexedSnapshot

/**
 * A change of one child: kind 1 removed, 2 added, 4 changed (with the old child).
 */
data class ChildChange(
    val kind: Int,
    val snapshot: IndexedSnapshot,
    val key: ChildName,
    val oldSnapshot: IndexedSnapshot?,
)
