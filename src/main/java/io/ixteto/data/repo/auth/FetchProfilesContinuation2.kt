/*
 * Sends the profile's link URL list to the profile service and turns the reply into a BaseResult.
 * A non-empty list replaces the links, and an empty one deletes them. Network, HTTP and other
 * exceptions are all caught and mapped to Failure, so callers only branch on the returned result.
 */
package io.ixteto.data.repo.auth

import com.squareup.moshi.Types
import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.net.UnknownHostException
import retrofit2.HttpException

suspend fun FetchProfilesContinuation2(
    repository: AuthRepositoryImpl,
    urls: List<String>
): BaseResult<Boolean> {
    return try {
        // The call is chosen by whether the list is empty, so an empty list never reaches
        // updateLinkUrls and clears the links instead.
        val apiResponse = if (urls.isNotEmpty()) {
            repository.profileService.updateLinkUrls(urls)
        } else {
            repository.profileService.deleteLinkUrls()
        }
        val header = apiResponse.header
        val body = apiResponse.body
        // A null header counts as failure, and so does an isSuccess that is null or false. Success
        // without a body yields SuccessNoData rather than Success.
        if (header != null && header.isSuccess == true) {
            if (body != null) {
                BaseResult.Success(body)
            } else {
                BaseResult.SuccessNoData
            }
        } else {
            BaseResult.Failure(ResponseException.from(apiResponse))
        }
    } catch (e: java.net.UnknownHostException) {
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (e: Throwable) {
        when (e) {
            is IOException -> BaseResult.Failure(ResponseException.from(e))
            is HttpException -> {
                // If reading or parsing the error body throws, including the !! on a null parse
                // result, the failure wraps the HttpException itself.
                try {
                    // Read the server's error body as a BaseResponse
                    val error = e.response()?.errorBody()?.string() ?: ""
                    val type: ParameterizedType = Types.newParameterizedType(
                        BaseResponse::class.java, String::class.java
                    )
                    val baseResponse: BaseResponse<String?> = ConfigHolder.builtConfig
                        .adapter<BaseResponse<String?>?>(
                            type,
                            emptySet<Annotation>(),
                            null
                        ).fromJson(error)!!
                    BaseResult.Failure(ResponseException.from(baseResponse))
                } catch (exception: Exception) {
                    BaseResult.Failure(ResponseException.from(e))
                }
            }

            else -> BaseResult.Failure(ResponseException.from(e))
        }
    }
}
