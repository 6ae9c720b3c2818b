package tree

/**
 * Children ordered by their priority.
 */
class PriorityOrder private constructor() : SortIndex() {
    companion object {
        @JvmField
        val instance = PriorityOrder()
    }
}
