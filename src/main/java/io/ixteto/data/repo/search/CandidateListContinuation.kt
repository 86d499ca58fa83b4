/*
 * Loads the candidate list from the search service, converts the raw reply with the feed mapper,
 * and returns a BaseResult instead of throwing. The result is Success when the header reports
 * success and a body is present. It is SuccessNoData when the header succeeds without a body, and
 * Failure otherwise. Unresolved hosts, other I/O errors, HTTP errors and anything else thrown are
 * mapped to Failure, each through a different ResponseException factory.
 */
package io.ixteto.data.repo.search

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Candidate
import app.view.effects.ConfigHolder
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

internal suspend fun SearchRepositoryImpl.candidates(): BaseResult<List<Candidate>> {
    return try {
        val httpCandidates = searchService.getCandidates()
        val candidateResponse =
            feedMapper.candidatesResponseToCandidates(httpCandidates)
        // The body is only used when the header is present and reports success.
        if (candidateResponse.header?.isSuccess == true) {
            candidateResponse.body?.let {
                BaseResult.Success(it)
            } ?: BaseResult.SuccessNoData
        } else {
            BaseResult.Failure(ResponseException.from(candidateResponse))
        }
    } catch (e: java.net.UnknownHostException) {
        // This is checked before the IOException branch, which would otherwise match it.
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
                // The type is built at runtime because the generic argument of BaseResponse is
                // erased.
                val adapter = ConfigHolder.builtConfig.adapter<BaseResponse<String>>(type, Util.NO_ANNOTATIONS, null)
                val errorBody =
                    adapter.fromJson(errorString)
                // The server's own error envelope is preferred over the bare HTTP exception.
                BaseResult.Failure(ResponseException.from(errorBody))
            } catch (e: Exception) {
                BaseResult.Failure(ResponseException.from(ex))
            }
        } else BaseResult.Failure(ResponseException.from(ex))
    }
}
