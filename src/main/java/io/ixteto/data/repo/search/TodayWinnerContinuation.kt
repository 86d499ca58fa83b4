/*
 * Loads today's winner candidate from the search service and wraps it in a BaseResult<Candidate>.
 * The response is converted with feedMapper.candidateResponseToCandidate, and that converted
 * value's header and body decide between Success, SuccessNoData and Failure. Errors follow the
 * same sorting as the other search calls: missing host, other I/O, HTTP with a parsed error body,
 * then a catch-all.
 */
package io.ixteto.data.repo.search

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Candidate
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Get today winner candidate
 */
suspend fun SearchRepositoryImpl.todayWinner(): BaseResult<Candidate> =
    try {
        val response = searchService.getTodayWinnerCandidate()
        // The mapped value, not the raw response, carries the header and body tested below.
        val baseResponse = feedMapper.candidateResponseToCandidate(response)
        if (baseResponse.header?.isSuccess == true) {
            baseResponse.body?.let {
                BaseResult.Success(it)
            } ?: BaseResult.SuccessNoData
        } else {
            BaseResult.Failure(ResponseException.from(baseResponse))
        }
    } catch (e: UnknownHostException) {
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (e: Throwable) {
        when (e) {
            is IOException -> {
                BaseResult.Failure(ResponseException.from(e))
            }
            is HttpException -> {
                // errorBody().string() consumes the body, so it can be read only once.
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
