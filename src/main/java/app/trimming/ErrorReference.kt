/*
 * Dispatches a one-argument callback by kind to a VideoPlayerViewModel: kinds 0 to 2 show the
 * argument as a Throwable error, and any other kind stores a Number as the position.
 */
package app.trimming

import app.viewmodel.BaseViewModel
import app.viewmodel.showError

class ErrorReference(private val receiver: BaseViewModel<*>, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p: Any?) {
        when (kind) {
            0, 1, 2 -> (receiver as VideoPlayerViewModel).showError(p as Throwable)
            else -> (receiver as VideoPlayerViewModel).getPositionState().value = (p as Number).toInt().toLong()
        }
    }
}
