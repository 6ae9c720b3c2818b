package tree

/**
 * A node together with the index its children are sorted by; indexed holds the children in that
 * order once they have been sorted.
 */
class IndexedSnapshot(
    val node: TreeNode,
    val index: SortIndex,
    val indexed: List<NamedNode>? = null,
) {
    fun updateChild(key: ChildName, value: TreeNode): IndexedSnapshot =
        IndexedSnapshot(node.updateImmediateChild(key, value), index)
}
