package app.state

import io.ixteto.util.transition.TransitionStartHelper

/** Whether the photo preview is still opening (its opening transition runs): it can't close yet. */
object BusyState {
    val isBusy: Boolean get() = TransitionStartHelper.isRunning
}
