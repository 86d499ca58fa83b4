package app.profile.follow

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * The chat SDK's success callback of a block (kind 1) or an unblock (kind 3): the chat step of
 * the use case resolves to true.
 */
class LinkAction(private val kind: Int, private val continuation: CancellableContinuation<Boolean>) : () -> Unit {
    override fun invoke() {
        continuation.resume(true)
    }
}
