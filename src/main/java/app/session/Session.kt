package app.session

/**
 * The error a screen shows (in a snackbar, or in a dialog when it has a title), as the error
 * dialog's OK step (ActionRunner 0, 3 and 19) names it.
 */
typealias Session = app.errors.AppError
