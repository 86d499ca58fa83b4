package app.channel

data class ChannelResultCallback(
    val onFailed: (Throwable) -> Unit,
    val onSuccess: () -> Unit
) {
    /**
     * Labelled "Callback"; the lambdas print as identities.
     */
    override fun toString(): String = "Callback(onFailed=$onFailed, onSuccess=$onSuccess)"
}
