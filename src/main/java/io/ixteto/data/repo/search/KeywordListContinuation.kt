/*
 * Requests the keyword list from the search service and maps it with the search mapper into a
 * response model carrying a header and an optional body. The header decides the outcome. When it
 * reports success, the body becomes Success, or SuccessNoData when the body is absent. Otherwise
 * the whole response is wrapped in Failure. Exceptions are caught and converted: an unresolved
 * host gets code "404", other I/O errors are wrapped directly, and HTTP errors are decoded from
 * their error body where possible.
 */
package io.ixteto.data.repo.search

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Keyword
import app.view.effects.ConfigHolder
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

internal suspend fun SearchRepositoryImpl.keywordList(): BaseResult<List<Keyword>> {
    return try {
        val httpKeywordListResponse =
            searchService.getKeywordList()
        val listKeywordResponse =
            searchMapper.keywordListResponseToModel(httpKeywordListResponse)
        if (listKeywordResponse.header?.isSuccess == true) {
            // A successful reply with a null body is still a success, just without data.
            listKeywordResponse.body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
        } else {
            BaseResult.Failure(ResponseException.from(listKeywordResponse))
        }
    } catch (e: java.net.UnknownHostException) {
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (ex: Throwable) {
        // Timeouts and dropped connections land here, while unresolved hosts were handled above.
        if (ex is IOException) {
            BaseResult.Failure(ResponseException.from(ex))
        } else if (ex is HttpException) {
            // Read the HTTP error body and parse it as a BaseResponse
            try {
                val errorString = ex.response()?.errorBody()?.string() ?: ""
                // This describes BaseResponse<String> so the error JSON can be decoded with the
                // shared Moshi config.
                val type =
                    Types.newParameterizedType(BaseResponse::class.java, String::class.java)
                val errorBody =
                    ConfigHolder.builtConfig
                        .adapter<BaseResponse<String>>(type, Util.NO_ANNOTATIONS, null)
                        .fromJson(errorString)
                BaseResult.Failure(ResponseException.from(errorBody))
            } catch (e: Exception) {
                // This is the fallback when the body is unreadable, empty or not valid JSON for
                // that shape.
                BaseResult.Failure(ResponseException.from(ex))
            }
        } else BaseResult.Failure(ResponseException.from(ex))
    }
}
