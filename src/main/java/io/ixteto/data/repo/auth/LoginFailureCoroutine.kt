/*
 * Reports a failed login to the listener as false plus the error, if set.
 */
package io.ixteto.data.repo.auth

import io.ixteto.core.data.exception.ResponseException

internal suspend fun LoginFailureCoroutine(
    listener: ((Boolean, ResponseException?) -> Unit)?,
    it: ResponseException
) {
    listener?.invoke(false, it)
}
