package tree

/**
 * The key of one child of a node.
 */
data class ChildName(val key: String)
