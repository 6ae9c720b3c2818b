package tournamentcore

/**
 * The screen that shows the tournaments list and its errors.
 */
interface TournamentsView
