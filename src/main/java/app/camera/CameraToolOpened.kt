package app.camera

import app.editor.action2.VideoAction

/** A camera tool that opens its own page over the camera: [tool] is one of the constants below. */
data class CameraToolOpened(val tool: Int) : VideoAction {
    companion object {
        const val FILTER = 0
    }
}
