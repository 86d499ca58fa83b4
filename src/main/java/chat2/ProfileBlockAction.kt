package chat2

import app.binding.RewardDialogBaseBinding

/**
 * A view's end-of-animation action that R8 grouped as one class switching on [kind]. Kind 1: the
 * attendance reward's points have rolled to [value]; the week's progress view shows them as the
 * gift.
 */
class ProfileBlockAction(private val value: Int, private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (target as RewardDialogBaseBinding).progressView.giftPoint = value
        }
    }
}
