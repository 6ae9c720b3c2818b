package tournamentcore

/**
 * The host whose taps on the tournaments list are acted on.
 */
interface TournamentsListener
