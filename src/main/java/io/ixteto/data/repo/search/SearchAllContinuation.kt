/*
 * Runs a search across all result kinds for the keyword and returns the mapped list as a
 * BaseResult. The service reply goes through the search mapper. Its header then decides between
 * Success, SuccessNoData for a missing body, and a Failure carrying the response. Thrown errors
 * never escape the catch blocks directly. Each is classified as an unresolved host, another I/O
 * error, an HTTP error or something else, and wrapped in Failure. For HTTP errors the server's
 * error envelope is parsed first so its details reach the caller.
 */
package io.ixteto.data.repo.search

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.SearchResult
import app.view.effects.ConfigHolder
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

internal suspend fun SearchRepositoryImpl.searchAll(
    keyword: String,
): BaseResult<List<SearchResult>> {
    return try {
        val searchAllHttp = searchService.getAllSearchResult(keyword)
        val searchAllResponse = searchMapper.allSearchResponseToModel(searchAllHttp)
        // The header must be non-null and successful for the body to be used.
        if (searchAllResponse.header?.isSuccess == true) {
            searchAllResponse.body?.let {
                BaseResult.Success(it)
            } ?: BaseResult.SuccessNoData
        } else {
            BaseResult.Failure(ResponseException.from(searchAllResponse))
        }
    } catch (e: java.net.UnknownHostException) {
        // The explicit return yields the same value the catch expression would produce.
        return BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (ex: Throwable) {
        if (ex is IOException) {
            BaseResult.Failure(ResponseException.from(ex))
        } else if (ex is HttpException) {
            // Read the HTTP error body and parse it as a BaseResponse
            try {
                // Reading the error body consumes it, so it can only be read once here.
                val errorString = ex.response()?.errorBody()?.string() ?: ""
                val type =
                    Types.newParameterizedType(BaseResponse::class.java, String::class.java)
                val errorBody =
                    ConfigHolder.builtConfig.adapter<BaseResponse<String>>(
                        type,
                        Util.NO_ANNOTATIONS,
                        null
                    )
                        .fromJson(errorString)
                // Failure is built from the parsed envelope, not the HTTP exception.
                BaseResult.Failure(ResponseException.from(errorBody))
            } catch (e: Exception) {
                BaseResult.Failure(ResponseException.from(ex))
            }
        } else BaseResult.Failure(ResponseException.from(ex))
    }
}
