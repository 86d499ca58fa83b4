package io.ixteto.core.data.model

import io.ixteto.core.data.exception.ResponseException

/*
 * Handlers chained on a BaseResult: each runs its block for its own outcome and hands the same
 * result on, so that `result.doWhenSuccessCoroutine { }.doWhenFailureCoroutine { }` covers both.
 */

suspend fun <T> BaseResult<T>.doWhenSuccessCoroutine(block: suspend (T) -> Unit): BaseResult<T> {
    if (this is BaseResult.Success) block(data)
    return this
}

suspend fun <T> BaseResult<T>.doWhenSuccessNoDataCoroutine(block: suspend () -> Unit): BaseResult<T> {
    if (this is BaseResult.SuccessNoData) block()
    return this
}

/** Runs for a success with or without data. */
suspend fun <T> BaseResult<T>.doWhenAllSuccessCoroutine(block: suspend () -> Unit): BaseResult<T> {
    if (this !is BaseResult.Failure) block()
    return this
}

suspend fun <T> BaseResult<T>.doWhenFailureCoroutine(block: suspend (ResponseException) -> Unit): BaseResult<T> {
    if (this is BaseResult.Failure) block(exception)
    return this
}

fun <T> BaseResult<T>.doWhenFailure(block: (ResponseException) -> Unit): BaseResult<T> {
    if (this is BaseResult.Failure) block(exception)
    return this
}

fun <T> BaseResult<T>.doWhenSuccessNoData(block: () -> Unit): BaseResult<T> {
    if (this is BaseResult.SuccessNoData) block()
    return this
}

/** Runs for a success with data, telling the block that no more loading is needed (false). */
fun <T> BaseResult<T>.doWhenSuccessNeedsLoading(block: (Boolean) -> Unit): BaseResult<T> {
    if (this is BaseResult.Success) block(false)
    return this
}
