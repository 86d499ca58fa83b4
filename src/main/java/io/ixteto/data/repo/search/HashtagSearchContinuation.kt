/*
 * Runs a hashtag search for the keyword, which is passed unchanged to the search service. The
 * reply is mapped with the search mapper and reduced to a BaseResult. A successful header gives
 * Success with the body, or SuccessNoData when the body is null. An unsuccessful or missing header
 * gives a Failure built from the response. Thrown errors are sorted by type into Failure results.
 * An HTTP error tries to parse the server's BaseResponse<String> error body before falling back to
 * the exception itself.
 */
package io.ixteto.data.repo.search

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.HashTag
import app.view.effects.ConfigHolder
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

internal suspend fun SearchRepositoryImpl.hashtagSearch(
    keyword: String,
): BaseResult<List<HashTag>> {
    return try {
        val hashTagSearchHttp = searchService.getHashtagsSearchResult(keyword)
        val hashTagsSearchResponse = searchMapper.hashtagsSearchResponseToModel(hashTagSearchHttp)
        // A null header fails this check and falls through to the Failure branch.
        if (hashTagsSearchResponse.header?.isSuccess == true) {
            hashTagsSearchResponse.body?.let {
                BaseResult.Success(it)
            } ?: BaseResult.SuccessNoData
        } else {
            BaseResult.Failure(ResponseException.from(hashTagsSearchResponse))
        }
    } catch (e: java.net.UnknownHostException) {
        // An unresolved host is reported as code "404" with the exception message, ahead of the
        // general IOException case.
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (ex: Throwable) {
        if (ex is IOException) {
            BaseResult.Failure(ResponseException.from(ex))
        } else if (ex is HttpException) {
            // Read the HTTP error body and parse it as a BaseResponse
            try {
                val errorString = ex.response()?.errorBody()?.string() ?: ""
                val type =
                    Types.newParameterizedType(BaseResponse::class.java, String::class.java)
                val errorBody =
                    ConfigHolder.builtConfig
                        .adapter<BaseResponse<String>>(type, Util.NO_ANNOTATIONS, null)
                        .fromJson(errorString)
                // The parsed error body may be null if the JSON is literally null; it is passed on
                // as is.
                BaseResult.Failure(ResponseException.from(errorBody))
            } catch (e: Exception) {
                BaseResult.Failure(ResponseException.from(ex))
            }
        } else BaseResult.Failure(ResponseException.from(ex))
    }
}
