package app.errors

/**
 * An error to show the user: its message, and a title when it has one (then it shows in a dialog
 * rather than a snackbar).
 */
abstract class AppError(val titleRes: Int?, val messageRes: Int)
