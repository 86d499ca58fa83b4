/*
 * Rebuilds a response with the same header, setting the body to Unit or to the transformed body.
 */
@file:JvmName("BaseResponseKt")

package io.ixteto.core.data.model

fun <T> BaseResponse<T>.toUnit(): BaseResponse<Unit> {
    return BaseResponse(header = header, body = Unit)
}

fun <T, R> BaseResponse<T>.map(transform: (T) -> R): BaseResponse<R> {
    return BaseResponse(header = header, body = transform(body as T))
}
