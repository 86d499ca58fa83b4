package io.ixteto.base.dialog

/** What the app's dialog builders share. */
object BaseDialogBuilder {

    /** Where a dialog sits on the screen; DEFAULT keeps the theme's place. */
    enum class PlaceType {
        CENTER,
        BOTTOM,
        DEFAULT,
    }
}
