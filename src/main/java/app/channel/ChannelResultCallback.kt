package app.channel

data class ChannelResultCallback(
    val onFailed: (Throwable) -> Unit,
    val onSuccess: () -> Unit
) {
    /** The callers' order: success first, then failure. */
    constructor(onSuccess: () -> Unit, onFailed: (Throwable) -> Unit) : this(onFailed, onSuccess)

    /**
     * Labelled "Callback"; the lambdas print as identities.
     */
    override fun toString(): String = "Callback(onFailed=$onFailed, onSuccess=$onSuccess)"
}
