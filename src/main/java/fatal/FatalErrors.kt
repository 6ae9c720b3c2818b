package fatal

object FatalErrors {

    /**
     * Errors that no callback may swallow are thrown on; anything else returns.
     */
    fun throwIfFatal(error: Throwable) {
        when (error) {
            is VirtualMachineError -> throw error
            is LinkageError -> throw error
        }
    }
}
