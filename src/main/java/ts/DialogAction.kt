package ts

/** A dialog button's action (DialogButtonClickListener). */
typealias DialogAction = app.dialog.callback.DialogButtonClickListener
