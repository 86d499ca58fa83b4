/*
 * An exception that carries a server error code and message, built by factories from explicit
 * values, from a BaseResponse header, or from any Throwable.
 */
package io.ixteto.core.data.exception

import io.ixteto.core.data.model.BaseResponse

class ResponseException(
    val errorCode: String?,
    val errorMessage: String? = null,
) : Exception(errorMessage) {
    override fun toString(): String {
        return "ResponseException(errorCode=$errorCode, errorMessage=$errorMessage)"
    }

    companion object {
        fun from(errorCode: String, errorMessage: String?): ResponseException {
            return ResponseException(errorCode, errorMessage)
        }

        fun from(response: BaseResponse<*>?): ResponseException {
            // A null response or null header gives a null code and message.
            return ResponseException(response?.header?.errorCode, response?.header?.errorMessage)
        }

        fun from(error: Throwable): ResponseException {
            // Every Throwable maps to the fixed code "09", keeping only its message.
            return ResponseException("09", error.message)
        }
    }
}
