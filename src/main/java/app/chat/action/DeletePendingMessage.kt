/*
 * Chat action carrying a pending message that should be removed.
 */
package app.chat.action

import com.sendbird.android.message.BaseMessage

data class DeletePendingMessage constructor(val message: BaseMessage) : ChatAction
