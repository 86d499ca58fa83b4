/*
 * A resend reports only failures; success calls nothing back.
 */
package app.chat.collection

data class ResendMessageCallback(
    val onFailed: (Throwable) -> Unit,
) {
    override fun toString(): String =
        "Callback(onFailed=$onFailed)"
}
