/*
 * Maps kind to a loading call. Kinds 0 and 2 show the indicator, and kind 1 or any other value
 * hides it.
 */
package app.creator

import app.viewmodel.showLoading
import app.viewmodel.hideLoading

class LoadingFunctionReference(
    private val receiver: CreatorViewModel,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> receiver.showLoading()
            1 -> receiver.hideLoading()
            2 -> receiver.showLoading()
            else -> receiver.hideLoading()
        }
    }
}
