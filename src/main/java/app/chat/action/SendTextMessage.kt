/*
 * Chat action asking to send the given plain text message.
 */
package app.chat.action

data class SendTextMessage constructor(val message: String): ChatAction
