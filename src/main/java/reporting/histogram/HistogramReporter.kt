/*
 * Records a histogram name through the delegate and, when a prefix is given, also the prefixed
 * name, each only if the filter is enabled.
 */
package reporting.histogram

import filter.HistogramFilter
import presets.HistogramFilters

class HistogramReporter(val delegate: HistogramReporterDelegate) {

    fun report(
        name: String,
        value: Long,
        prefix: String? = null,
        label: String,
        filter: HistogramFilter = HistogramFilters.DEFAULT,
    ) {
        if (filter.isEnabled) {
            delegate.recordHistogram(name)
        }

        if (prefix != null) {
            // Prefix "ui" with name "load" gives "ui.load".
            val prefixedName = "$prefix.$name"

            if (filter.isEnabled) {
                delegate.recordHistogram(prefixedName)
            }
        }
    }
}
