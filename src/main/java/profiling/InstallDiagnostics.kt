/*
 * Receives notice of profile compression, and result codes with optional data.
 */
package profiling

interface InstallDiagnostics {
    fun onProfileCompressed()

    fun onResult(code: Int, data: Any?)
}
