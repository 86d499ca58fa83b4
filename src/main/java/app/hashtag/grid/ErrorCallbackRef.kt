/*
 * Adapts HashTagViewModel.showError to a (Throwable) -> Unit callback; every kind value reports
 * the throwable through showError on the receiver.
 */
package app.hashtag.grid

import app.viewmodel.showError

class ErrorCallbackRef(receiver: HashTagViewModel, kind: Int) : (Throwable) -> Unit {

    @Override
    override fun invoke(p1: Throwable) {
        when (kind) {
            0 -> {
                receiver.showError(p1)
            }

            else -> {
                receiver.showError(p1)
            }
        }
    }
    private val receiver = receiver
    private val kind = kind
}
