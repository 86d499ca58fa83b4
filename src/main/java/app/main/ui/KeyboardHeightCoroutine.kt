/*
 * Collects the view model's keyboard height flow and sends each value to the fragment's
 * onKeyboardHeightChanged through InsetHeightHandler kind 0.
 */
package app.main.ui

import app.flow.collectEach
import kotlinx.coroutines.CoroutineScope

class KeyboardHeightCoroutine(
    val fragment: BaseFragment,
) : suspend (CoroutineScope) -> Unit {

    /** The form R8's Java lambdas call, with an unused continuation. */
    constructor(fragment: BaseFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(fragment)

    /**
     * collect suspends until the flow completes or the coroutine is cancelled; the scope argument
     * is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val keyboardHeight = fragment.baseViewModel.keyboardHeight
        val collector = InsetHeightHandler(fragment, 0)
        keyboardHeight.collect(collector)
    }
}
