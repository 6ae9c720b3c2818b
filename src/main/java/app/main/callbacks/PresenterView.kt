package app.main.callbacks

/**
 * The screen a Presenter shows its dialogs and screens from.
 */
interface PresenterView
