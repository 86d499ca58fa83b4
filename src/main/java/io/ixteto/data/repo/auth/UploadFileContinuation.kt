/*
 * Uploads a request body to the given URL through the upload service and maps the HTTP outcome to
 * a BaseResult, without reading any JSON envelope.
 */
package io.ixteto.data.repo.auth

import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResult
import java.io.IOException
import okhttp3.RequestBody

suspend fun UploadFileContinuation(
    repository: AuthRepositoryImpl,
    uploadUrl: String,
    body: RequestBody
): BaseResult<Unit> {
    return try {
        val response = repository.uploadService.uploadToUrl(uploadUrl, body)
        val netResponse = response.raw()
        // Success is judged by the raw OkHttp status, which must be 2xx. Otherwise the status code
        // and message become the failure, so a 403 response yields the code "403".
        if (netResponse.isSuccessful) {
            val responseBody = response.body()
            if (responseBody != null) {
                BaseResult.Success(responseBody)
            } else {
                BaseResult.SuccessNoData
            }
        } else {
            BaseResult.Failure(
                ResponseException(
                    netResponse.code.toString(),
                    netResponse.message
                )
            )
        }
    } catch (e: Throwable) {
        // A thrown HttpException is mapped the same way, from its code and message.
        when (e) {
            is java.io.IOException -> BaseResult.Failure(ResponseException.from(e))
            is retrofit2.HttpException -> BaseResult.Failure(ResponseException(e.code().toString(), e.message()))
            else -> BaseResult.Failure(ResponseException.from(e))
        }
    }
}
