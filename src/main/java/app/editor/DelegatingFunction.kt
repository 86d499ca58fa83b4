/*
 * Wraps a receiver as a no-argument callback whose invoke casts it to the type that the code
 * selects, so a receiver of any other type throws ClassCastException.
 */
package app.editor

import com.fenriro.sdk.playback.VideoPlayer

/**
 * Bound call on [receiver]; [arity] selects which call is made.
 */
internal class DelegatingFunction(
    private val receiver: Any,
    private val arity: Int
) : Function0<Unit> {
    override fun invoke() {
        when (arity) {
            0 -> (receiver as Function0<Unit>).invoke()
            1 -> (receiver as EditorMainViewModel).addVideoToPlayer()
            // Any code other than 0 and 1 also takes a screenshot.
            2 -> (receiver as VideoPlayer).takeScreenshot()
            else -> (receiver as VideoPlayer).takeScreenshot()
        }
    }
}
