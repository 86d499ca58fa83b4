/*
 * Passes each height emitted by a flow to a BaseFragment method. The method is chosen by kind,
 * both in the reference name and in emit.
 */
package app.main.ui

import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.flow.FlowCollector

// kind 1 forwards to onStatusBarHeight, any other kind to onKeyboardHeightChanged
class InsetHeightHandler(receiver: BaseFragment, val kind: Int) :
    AdaptedFunctionReference(
        2,
        receiver,
        BaseFragment::class.java,
        if (kind != 1) "onKeyboardHeightChanged" else "onStatusBarHeight",
        if (kind != 1) "onKeyboardHeightChanged(I)V" else "onStatusBarHeight(I)V",
        4,
    ),
    FlowCollector<Int> {

    /**
     * KeyboardHeightCoroutine passes 0 and StatusBarHeightCoroutine passes 1, so each height
     * reaches the matching fragment method.
     */
    override suspend fun emit(height: Int) {
        when (kind) {
            0 -> (receiver as BaseFragment).onKeyboardHeightChanged(height)
            else -> (receiver as BaseFragment).onStatusBarHeight(height)
        }
    }
}
