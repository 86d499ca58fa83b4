/*
 * Unblocks a chat user by id through SendbirdChat. This completion handler receives only the
 * error: a non-null error goes to onFailed, and otherwise onSuccess runs.
 */
package sendbird.connect

import com.sendbird.android.SendbirdChat
import usecase.TextBinder

class UnblockUserAction : TextBinder<UnblockUserParams, UnblockCallback>() {
    override fun execute(params: UnblockUserParams, callback: UnblockCallback) {
        SendbirdChat.unblockUser(params.userId) { e ->
            if (e != null) callback.onFailed(e) else callback.onSuccess()
        }
    }
}
