package app.actions

/** Run when the user confirms an error dialog. */
typealias ErrorDialogListener = () -> Unit
