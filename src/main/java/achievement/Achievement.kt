/*
 * Ten milestones, five for questions and five for answers, each with a count threshold. Every
 * entry in a group shares one title resource and one description resource, and AchievementsAdapter
 * formats both strings with the entry's count.
 */
package achievement

import com.belvofen.`var`.R

/**
 * count fills the format argument of both strings, so QUESTIONS_25 shows the shared questions
 * title filled in with 25.
 */
enum class Achievement(val count: Int, val titleRes: Int, val descriptionRes: Int) {
    QUESTIONS_1(1, R.string.achievement_questions_title, R.string.achievement_questions_description),
    QUESTIONS_10(10, R.string.achievement_questions_title, R.string.achievement_questions_description),
    QUESTIONS_25(25, R.string.achievement_questions_title, R.string.achievement_questions_description),
    QUESTIONS_50(50, R.string.achievement_questions_title, R.string.achievement_questions_description),
    QUESTIONS_100(100, R.string.achievement_questions_title, R.string.achievement_questions_description),
    ANSWERS_1(1, R.string.achievement_answers_title, R.string.achievement_answers_description),
    ANSWERS_10(10, R.string.achievement_answers_title, R.string.achievement_answers_description),
    ANSWERS_25(25, R.string.achievement_answers_title, R.string.achievement_answers_description),
    ANSWERS_50(50, R.string.achievement_answers_title, R.string.achievement_answers_description),
    ANSWERS_100(100, R.string.achievement_answers_title, R.string.achievement_answers_description)
}
