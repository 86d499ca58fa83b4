/*
 * Receives the outcome of a message delete. onSuccess defaults to a shared lambda and may return
 * any value.
 */
package app.chat.collection

import chat.ChatResultLambda

data class DeleteMessageCallback(
    val onFailed: (Throwable) -> Unit,
    val onSuccess: () -> Any? = ChatResultLambda.DELETE_LOGGER
) {
    override fun toString(): String =
        "Callback(onFailed=$onFailed, onSuccess=$onSuccess)"
}
