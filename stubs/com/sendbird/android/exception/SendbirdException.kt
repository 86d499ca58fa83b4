// Stand-in for the chat SDK's exceptions (com.sendbird.android.exception; the SDK is served by no registry).
package com.sendbird.android.exception

open class SendbirdException @JvmOverloads constructor(
    message: String?,
    val code: Int = SendbirdError.ERR_REQUEST_FAILED,
    cause: Throwable? = null,
) : Exception(message, cause) {
    /** Wraps any failure; a SendbirdException keeps its code. */
    constructor(e: Throwable) : this(e.message, (e as? SendbirdException)?.code ?: SendbirdError.ERR_REQUEST_FAILED, e)

    override fun toString(): String = "SendbirdException(code=$code, message=$message)"
}

class SendbirdInvalidArgumentsException(message: String?) : SendbirdException(message, SendbirdError.ERR_INVALID_PARAMETER)

class SendbirdMalformedDataException(message: String?) : SendbirdException(message, SendbirdError.ERR_MALFORMED_DATA)

class SendbirdQueryInProgressException : SendbirdException("Query in progress.", SendbirdError.ERR_QUERY_IN_PROGRESS)

class SendbirdNotSupportedException(message: String?) : SendbirdException(message, SendbirdError.ERR_NOT_SUPPORTED)

class SendbirdConnectionRequiredException(message: String?) : SendbirdException(message, SendbirdError.ERR_CONNECTION_REQUIRED)

/** Error codes reported by this replacement. */
object SendbirdError {
    const val ERR_INVALID_PARAMETER = 800110
    const val ERR_CONNECTION_REQUIRED = 800101
    const val ERR_NETWORK = 800120
    const val ERR_MALFORMED_DATA = 800130
    const val ERR_QUERY_IN_PROGRESS = 800170
    const val ERR_REQUEST_FAILED = 800220
    const val ERR_NOT_SUPPORTED = 800500
    const val ERR_CHANNEL_NOT_FOUND = 400201
    const val ERR_MESSAGE_NOT_FOUND = 400301
}
