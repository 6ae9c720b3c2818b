/*
 * The three states a question passes through while it plays.
 */
package presentation

enum class PlayViewState {
    Loading, Content, EndQuestion
}
