/*
 * Marker interface with no members for the achievements screen's view.
 */
package achievement

interface AchievementsView
