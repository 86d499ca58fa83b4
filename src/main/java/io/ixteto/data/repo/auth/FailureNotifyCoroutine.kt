package io.ixteto.data.repo.auth

import io.ixteto.core.data.exception.ResponseException

/**
 * Call profile login failure notifier
 */
internal suspend fun failureNotifyCoroutine(
  exception: ResponseException,
  listener: ((successful: Boolean, error: ResponseException?) -> Unit)?,
) = listener?.invoke(false, exception)
