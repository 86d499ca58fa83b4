/*
 * Blocks a chat user by id through SendbirdChat. If the call reports an error, onFailed receives
 * it, and otherwise onSuccess runs.
 */
package sendbird.connect

import com.sendbird.android.SendbirdChat
import usecase.TextBinder

class BlockUserAction : TextBinder<BlockUserParams, BlockCallback>() {
    override fun execute(params: BlockUserParams, callback: BlockCallback) {
        SendbirdChat.blockUser(params.userId) { _, e ->
            if (e != null) callback.onFailed(e) else callback.onSuccess()
        }
    }
}
