/*
 * Counts how many times each histogram name is recorded.
 */
package reporting.histogram

class HistogramReporterDelegate {
    val counts = HashMap<String, Int>()

    fun recordHistogram(name: String) {
        counts[name] = (counts[name] ?: 0) + 1
    }
}
