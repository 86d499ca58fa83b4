/*
 * Collects the view model's status bar height flow and sends each value to the fragment's
 * onStatusBarHeight through InsetHeightHandler kind 1.
 */
package app.main.ui

import app.flow.collectEach
import kotlinx.coroutines.CoroutineScope

class StatusBarHeightCoroutine(
    val fragment: BaseFragment,
) : suspend (CoroutineScope) -> Unit {

    /** The form R8's Java lambdas call, with an unused continuation. */
    constructor(fragment: BaseFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(fragment)

    /**
     * The scope argument is not used, and collection runs until the flow ends or is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val statusBarHeight = fragment.baseViewModel.statusBarHeight
        val collector = InsetHeightHandler(fragment, 1)
        statusBarHeight.collect(collector)
    }
}
