/*
 * Fetches today's list of celebrities from the search service, maps the response through
 * searchMapper and returns it as a BaseResult. A successful header picks Success or SuccessNoData,
 * and a failed header becomes a Failure built from the mapped response. Thrown errors become
 * Failures by type, with HTTP errors first given a chance to yield the server's error payload.
 */
package io.ixteto.data.repo.search

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.TodayCeleb
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

suspend fun SearchRepositoryImpl.todayCelebs(): BaseResult<List<TodayCeleb>> =
    try {
        val response = searchService.getTodayCreators()
        val baseResponse = searchMapper.todayCelebListResponseToModel(response)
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
                try {
                    // Parse the server's error payload from the failed HTTP response
                    val errorResponse = e.response()?.errorBody()?.string()
                        ?: ""
                    // Moshi needs an explicit parameterized type to build an adapter for the
                    // generic BaseResponse<String>. The error body is read as that shape whatever
                    // list type a success would carry.
                    val parameterizedType = Types.newParameterizedType(BaseResponse::class.java, String::class.java)
                    val baseResponse = ConfigHolder.builtConfig.adapter<BaseResponse<String>>(parameterizedType, Util.NO_ANNOTATIONS, null)
                        .fromJson(errorResponse)
                    BaseResult.Failure(ResponseException.from(baseResponse))
                } catch (parseError: Exception) {
                    // Any exception while reading or parsing the error body falls back to a
                    // Failure built from the HttpException itself. That includes an empty string,
                    // which Moshi cannot read as JSON.
                    BaseResult.Failure(ResponseException.from(e))
                }
            }

            else -> {
                BaseResult.Failure(ResponseException.from(e))
            }
        }
    }
