/*
 * Runs a keyword search for sounds and returns the outcome as a BaseResult, so thrown errors
 * become Failure values instead of reaching the caller. The service response is mapped through
 * searchMapper, and its header then picks Success, SuccessNoData or Failure. Thrown errors are
 * sorted by type: a missing host, other I/O errors, HTTP errors whose error body is parsed with
 * the Moshi instance from ConfigHolder, and anything else.
 */
package io.ixteto.data.repo.search

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Sound
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Search sounds by keyword
 */
suspend fun SearchRepositoryImpl.searchSounds(searchKeyword: String): BaseResult<List<Sound>> =
    try {
        val response = searchService.searchSounds(searchKeyword)
        val baseResponse = searchMapper.soundsSearchResponseToModel(response)
        // A null header counts as not successful, because null == true is false, so it leads to
        // Failure.
        if (baseResponse.header?.isSuccess == true) {
            // A successful header with a null body gives SuccessNoData, not Failure.
            baseResponse.body?.let {
                BaseResult.Success(it)
            } ?: BaseResult.SuccessNoData
        } else {
            BaseResult.Failure(ResponseException.from(baseResponse))
        }
    } catch (e: UnknownHostException) {
        // UnknownHostException is an IOException, so this clause must stay ahead of the Throwable
        // one. Without it, this case would take the IOException branch; here it reports the fixed
        // code "404" with the exception message.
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
