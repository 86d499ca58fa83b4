/*
 * Chat action carrying the message that should be deleted.
 */
package app.chat.action

import com.sendbird.android.message.BaseMessage

data class DeleteMessage constructor(val message: BaseMessage) : ChatAction
