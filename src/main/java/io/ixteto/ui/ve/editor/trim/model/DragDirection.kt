package io.ixteto.ui.ve.editor.trim.model

/**
 * Which trim handle of the selected clip is being dragged: its start or its end.
 */
enum class DragDirection {
    START,
    END
}
