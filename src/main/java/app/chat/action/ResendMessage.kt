/*
 * Chat action carrying a message that should be sent again.
 */
package app.chat.action

import com.sendbird.android.message.BaseMessage

data class ResendMessage constructor(val message: BaseMessage): ChatAction
