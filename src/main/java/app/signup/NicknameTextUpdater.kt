package app.signup

import kotlinx.coroutines.flow.collectLatest

suspend fun updateNicknameText(owner: SignUpNicknameFragment) {
    // collectLatest drops an unfinished message update when a newer message id arrives.
    owner.getSignUpViewModel().nickNameFlow.collectLatest { value ->
        // 0 means there is no message to show
        val text = if (value == 0) {
            ""
        } else {
            owner.getNicknameText(value)
        }
        owner.binding!!.setMessage(text)
    }
}

/** Runs [updateNicknameText] for [fragment]: the nickname's error message shows under it. */
class ObserveErrorCoroutine(private val fragment: SignUpNicknameFragment, continuation: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = updateNicknameText(fragment)
}
