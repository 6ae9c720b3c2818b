package profiling

interface InstallDiagnostics {
    fun onProfileCompressed()

    fun onResult(p0: Int, p1: Any?)
}
