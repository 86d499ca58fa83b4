/*
 * Wraps the view model's showError extension as a plain (Throwable) -> Unit callback.
 */
package app.creator

import app.viewmodel.showError

class ErrorFunctionReference(
    private val receiver: CreatorViewModel,
    val kind: Int,
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        receiver.showError(p1)
    }
}
