package app.dispatch

/**
 * Gives a filter the complete children it may need beyond the update itself.
 */
interface CompleteChildSource
