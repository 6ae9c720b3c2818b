package episodes

/**
 * Loads the episodes of the tournament stored under countryId.
 */
class EpisodesLoader(val countryId: String, val requestId: Int)
