package ops

/**
 * Receives the outcome of one load: whether it succeeded, and the value read.
 */
class OpLoader(val onResult: (Boolean, Any?) -> Any?)
