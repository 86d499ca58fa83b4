/*
 * Chat action asking to send the file found at an image URI.
 */
package app.chat.action

import android.net.Uri

data class SendFileMessage constructor(val imageUri: Uri): ChatAction
