package enumutil

/**
 * Maps an enum value, passed as its ordinal, to the branch index that a `when` over it takes.
 */
object EnumOrdinals {
    fun ordinalOf(value: Int): Int = value
}
