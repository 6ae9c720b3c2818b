package tree

/**
 * The order in which a snapshot's children are indexed.
 */
open class SortIndex
