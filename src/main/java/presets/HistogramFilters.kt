/*
 * Holds one shared default HistogramFilter, created once.
 */
package presets

import filter.HistogramFilter

object HistogramFilters {
    val DEFAULT = HistogramFilter(true)
}
