/*
 * Holds only an isEnabled flag, fixed at construction.
 */
package filter

class HistogramFilter(val isEnabled: Boolean)
