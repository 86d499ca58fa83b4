package io.ixteto.core.data.model

import io.ixteto.core.data.exception.ResponseException

sealed interface BaseResult<out T> {
    data class Success<T>(val data: T) : BaseResult<T>
    /**
     * Typed as Nothing, so it fits every BaseResult<T>.
     */
    data object SuccessNoData : BaseResult<Nothing>
    data class Failure<T>(val exception: ResponseException) : BaseResult<T>
}
