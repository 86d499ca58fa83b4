package androidx.fragment.app

import app.ui.contracts.SendMessageViewHolder

/**
 * The app's small handlers that R8 grouped as one class switching on [kind] (not the fragment
 * library's): 4 prepares the web view screen's intent, which takes nothing from its activity;
 * 10 starts a direct message from the chat list's "send a message" row; 21 opens the profile of
 * the user tagged (@nickname) in a reply; 20 puts a profile id (the target) into the other-profile screen's intent.
 */
class f_2(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (kind) {
            10 -> (target as SendMessageViewHolder).onClickSendDirectMessage()
            20 -> (argument as android.content.Intent).putExtra("PROFILE_ID", target as Int?)
            21 -> (target as app.reply.adapter.ReplyAdapter).bottomSheetHolder?.sheet?.let { sheet ->
                com.bumptech.glide.e_2.p0(sheet, 0, argument as String, sheet.page)
            }
        }
    }
}
