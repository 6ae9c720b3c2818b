package app.match

import outcome.MatchOutcome

/**
 * One question: the clip of the incident, its VAR replay and its outcome, with the right decision
 * and the decisions offered.
 */
class MatchEvent(
    val id: Int,
    val mainVideoId: String,
    val varVideoId: String,
    val resultVideoId: String,
    val rightOutcome: MatchOutcome,
    val options: List<MatchOutcome>
)
