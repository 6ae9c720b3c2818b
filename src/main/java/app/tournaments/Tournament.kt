/*
 * Holds one tournament's display data; isAlreadyPlayed can be changed and defaults to true.
 */
package app.tournaments

data class Tournament(
    val title: String,
    val description: String,
    val logoUrl: String,
    var isAlreadyPlayed: Boolean = true
)
