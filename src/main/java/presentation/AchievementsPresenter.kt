/*
 * Holds paging settings and the attached view, which may be null.
 */
package presentation

import achievement.AchievementsView

class AchievementsPresenter(val pageSize: Int, val isLoading: Boolean) {

    var view: AchievementsView? = null
}
