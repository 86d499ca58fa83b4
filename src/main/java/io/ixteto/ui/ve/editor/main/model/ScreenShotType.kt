package io.ixteto.ui.ve.editor.main.model

/** Which screen a preview screenshot is taken for. */
enum class ScreenShotType {
    DEFAULT,
    EFFECT,
    FILTER,
    TRIMMING,
}
