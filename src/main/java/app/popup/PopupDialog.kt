package app.popup

/** The celpick card's name for the app's dialog builder (its create form with two button styles). */
typealias PopupDialog = app.ui.dialog.DialogHelper
