package helpers

import model.Entry

object Converters {
    /**
     * One line "key = value" for the entry.
     */
    @JvmStatic
    fun convert(entry: Entry): String = entry.key + " = " + entry.value
}
