/*
 * Holds the success and failure handlers for a block request. hashCode and toString list onFailed
 * before onSuccess.
 */
package sendbird.connect

data class BlockCallback(
    val onSuccess: () -> Unit,
    val onFailed: (Throwable) -> Unit,
) {
    override fun hashCode(): Int = onFailed.hashCode() * 31 + onSuccess.hashCode()

    override fun toString(): String = "Callback(onFailed=$onFailed, onSuccess=$onSuccess)"
}
