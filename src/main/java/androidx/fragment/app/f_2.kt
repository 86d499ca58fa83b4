package androidx.fragment.app

import app.chat.send.MessageItem
import app.search4.NavigateToDetailChannel
import app.ui.contracts.SendMessageViewHolder
import com.sendbird.android.message.BaseMessage
import ui.chat.holder.MessageViewHolder

/**
 * The app's small handlers that R8 grouped as one class switching on [kind] (not the fragment
 * library's): 4 prepares the web view screen's intent, which takes nothing from its activity;
 * 10 starts a direct message from the chat list's "send a message" row; 21 opens the profile of
 * the user tagged (@nickname) in a reply; 20 puts a profile id (the target) into the other-profile screen's intent;
 * 11 opens the profile of a received message's sender (its avatar), 12 retries a failed sent message (its icon);
 * 13 puts the picked chat partner's profile id into the conversation's intent; 17 and 19 close the point and level
 * screens (their Back).
 */
class f_2(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?) {
        when (kind) {
            10 -> (target as SendMessageViewHolder).onClickSendDirectMessage()
            11 -> (target as MessageViewHolder).run { (onViewProfile as (Int) -> Unit)((currentMessage as MessageItem).profileId) }
            12 -> (target as MessageViewHolder).run { (onViewProfile as (BaseMessage) -> Unit)(currentMessage as BaseMessage) }
            13 -> (argument as android.content.Intent).putExtra("profileId", (target as NavigateToDetailChannel).profileId)
            17, 19 -> (target as android.app.Activity).finish()
            20 -> (argument as android.content.Intent).putExtra("PROFILE_ID", target as Int?)
            21 -> (target as app.reply.adapter.ReplyAdapter).bottomSheetHolder?.sheet?.let { sheet ->
                com.bumptech.glide.NavigationHelpers.openProfile(sheet, 0, argument as String, sheet.page)
            }
        }
    }
}
