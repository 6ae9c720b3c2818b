/*
 * Carries only a message; ValueListener.onCancelled receives it as its argument.
 */
package database

class DatabaseFailure(val message: String)
