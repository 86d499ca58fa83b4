/*
 * Fetches the banner list for the given type from the search service and maps the reply into a
 * response model. The result is always wrapped in a BaseResult instead of being thrown. A
 * successful header with a body becomes Success, and a successful header with no body becomes
 * SuccessNoData. Any other header becomes a Failure built from the response. Transport and HTTP
 * errors are caught and turned into Failure values.
 */
package io.ixteto.data.repo.search

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.Banner
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import app.view.effects.ConfigHolder
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

internal suspend fun SearchRepositoryImpl.bannerList(
    type: String,
): BaseResult<List<Banner>> {
    return try {
        val httpBanners = searchService.getBannerList(type)
        val bannersResponse = searchMapper.bannerListResponseToModel(httpBanners)
        // A null header counts as unsuccessful, because `== true` is false for null.
        if (bannersResponse.header?.isSuccess == true) {
            bannersResponse.body?.let {
                BaseResult.Success(it)
            } ?: BaseResult.SuccessNoData
        } else {
            BaseResult.Failure(ResponseException.from(bannersResponse))
        }
    } catch (e: java.net.UnknownHostException) {
        // UnknownHostException is a subclass of IOException, so it must be caught first to get its
        // own "404" code and message.
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (ex: Throwable) {
        if (ex is IOException) {
            BaseResult.Failure(ResponseException.from(ex))
        } else if (ex is HttpException) {
            // Read the HTTP error body and parse it as a BaseResponse
            try {
                // A missing response or error body becomes an empty string. Moshi rejects it, so
                // the fallback below is used.
                val errorString = ex.response()?.errorBody()?.string() ?: ""
                val type =
                    Types.newParameterizedType(BaseResponse::class.java, String::class.java)
                val errorBody =
                    ConfigHolder.builtConfig
                        .adapter<BaseResponse<String>>(type, Util.NO_ANNOTATIONS, null)
                        .fromJson(errorString)
                BaseResult.Failure(ResponseException.from(errorBody))
            } catch (e: Exception) {
                // This applies when the error body cannot be read or parsed.
                BaseResult.Failure(ResponseException.from(ex))
            }
        } else BaseResult.Failure(ResponseException.from(ex))
    }
}
