package tree

import pathing.NodePath

/**
 * One node of the database tree: either a leaf value or named children, with an optional priority.
 * An empty node has neither.
 */
data class TreeNode(
    val children: Map<ChildName, TreeNode> = emptyMap(),
    val leaf: Any? = null,
    val priority: TreeNode? = null,
) : Iterable<NamedNode> {

    fun isEmpty(): Boolean = leaf == null && children.isEmpty()

    fun isLeaf(): Boolean = leaf != null

    fun hasChild(key: ChildName): Boolean = !immediateChild(key).isEmpty()

    fun immediateChild(key: ChildName): TreeNode = children[key] ?: EMPTY

    fun childAt(path: NodePath): TreeNode = path.keys.fold(this) { node, key -> node.immediateChild(key) }

    fun withPriority(priority: TreeNode): TreeNode = copy(priority = priority)

    fun updateImmediateChild(key: ChildName, child: TreeNode): TreeNode {
        val updated = LinkedHashMap(children)
        if (child.isEmpty()) updated.remove(key) else updated[key] = child
        return TreeNode(updated, null, if (updated.isEmpty()) null else priority)
    }

    /**
     * The plain value: a leaf's value, null for an empty node, a list when every key is an index
     * and at least half of the indexes are used, otherwise a map by key.
     */
    val value: Any?
        get() {
            if (leaf != null || children.isEmpty()) return leaf
            val indexes = children.keys.map { it.key.toIntOrNull() ?: -1 }
            val max = indexes.max()
            if (indexes.min() >= 0 && max < 2 * children.size) {
                val list = ArrayList<Any?>(List(max + 1) { null })
                children.forEach { (key, node) -> list[key.key.toInt()] = node.value }
                return list
            }
            val map = HashMap<String, Any?>()
            children.forEach { (key, node) -> map[key.key] = node.value }
            return map
        }

    override fun iterator(): Iterator<NamedNode> = children.map { NamedNode(it.key, it.value) }.iterator()

    companion object {
        @JvmField
        val EMPTY = TreeNode()
    }
}

data class NamedNode(val name: ChildName, val node: TreeNode)
