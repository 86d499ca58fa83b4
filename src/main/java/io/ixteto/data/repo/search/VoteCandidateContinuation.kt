/*
 * Submits a vote for one candidate and reports the outcome as a BaseResult<Boolean>. The candidate
 * id is wrapped in a VoteCandidateRequest and sent through searchService. The returned object is
 * used directly, with no mapper step, so its own header and body decide the result. Thrown errors
 * are converted to Failure values by type, as in the other search calls.
 */
package io.ixteto.data.repo.search

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.request.VoteCandidateRequest
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

suspend fun SearchRepositoryImpl.postVoteCandidate(candidateId: Int): BaseResult<Boolean> =
    try {
        // candidateId is passed on unchecked, so any Int, including zero or a negative value,
        // reaches the service.
        val request = VoteCandidateRequest(candidateId)
        val response = searchService.voteCandidate(request)
        if (response.header?.isSuccess == true) {
            // The Boolean body is returned as received: Success(false) still counts as a success,
            // and only a null body gives SuccessNoData.
            response.body?.let {
                BaseResult.Success(it)
            } ?: BaseResult.SuccessNoData
        } else {
            BaseResult.Failure(ResponseException.from(response))
        }
    } catch (e: UnknownHostException) {
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (e: Throwable) {
        when (e) {
            is IOException -> {
                BaseResult.Failure(ResponseException.from(e))
            }
            is HttpException -> {
                try {
                    // Parse the server's error payload from the failed HTTP response
                    val errorResponse = e.response()?.errorBody()?.string()
                        ?: ""
                    val parameterizedType = Types.newParameterizedType(BaseResponse::class.java, String::class.java)
                    val baseResponse = ConfigHolder.builtConfig.adapter<BaseResponse<String>>(parameterizedType, Util.NO_ANNOTATIONS, null)
                        .fromJson(errorResponse)
                    BaseResult.Failure(ResponseException.from(baseResponse))
                } catch (parseError: Exception) {
                    BaseResult.Failure(ResponseException.from(e))
                }
            }
            else -> {
                BaseResult.Failure(ResponseException.from(e))
            }
        }
    }
