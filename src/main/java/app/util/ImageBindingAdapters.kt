package app.util

import io.ixteto.util.transition.TransitionEndHelper

/** Whether the photo preview is already closing (its closing transition runs). */
object ImageBindingAdapters {
    val isShown: Boolean get() = TransitionEndHelper.isRunning
}
