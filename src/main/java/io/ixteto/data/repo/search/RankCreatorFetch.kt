/*
 * Requests the creator ranking list, which takes no arguments, and converts the reply into a
 * BaseResult. The service call and mapper produce a model whose header flag picks the outcome.
 * Exceptions from either step are caught and turned into ResponseException failures, so callers
 * only branch on the result type.
 */
package io.ixteto.data.repo.search

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.RankCreator
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder
import kotlinx.coroutines.CoroutineScope
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RankCreatorFetch(
        private val repository: SearchRepositoryImpl
) {
    suspend operator fun invoke(scope: CoroutineScope): BaseResult<List<RankCreator>> {
        return try {
            // Any exception thrown here or in the mapper lands in the catch blocks below, not in
            // the caller.
            val response = repository.searchService.getRankCreatorList()
            val responseModel = repository.searchMapper.rankCreatorListResponseToModel(response)

            if (responseModel.header?.isSuccess == true) {
                responseModel.body?.let {
                    BaseResult.Success(it)
                } ?: run {
                    BaseResult.SuccessNoData
                }
            } else {
                // Reached when the header is absent or present but not successful. The whole model
                // is handed to ResponseException.
                BaseResult.Failure(ResponseException.from(responseModel))
            }

        } catch (e: UnknownHostException) {
            BaseResult.Failure(ResponseException.from("404", e.message))
        } catch (e: Throwable) {
            when (e) {
                is IOException -> BaseResult.Failure(ResponseException.from(e))
                is HttpException ->
                    try {
                        // Parse the error body of the failed HTTP response
                        val errorString = e.response()?.errorBody()?.string().orEmpty()
                        val type = Types.newParameterizedType(
                                BaseResponse::class.java, String::class.java)
                        // This adapter is built from ConfigHolder.builtConfig on every HTTP
                        // failure. Util.NO_ANNOTATIONS asks for the plain adapter for the type.
                        val errorResponseBodyAdapter =
                                ConfigHolder.builtConfig.adapter<BaseResponse<String>>(type, Util.NO_ANNOTATIONS, null)

                        BaseResult.Failure(
                                ResponseException.from(errorResponseBodyAdapter.fromJson(errorString)))
                    } catch (exception: Exception) {
                        // Falls back to wrapping the HttpException when the error body cannot be
                        // read or decoded.
                        BaseResult.Failure(ResponseException.from(e))
                    }
                else -> BaseResult.Failure(ResponseException.from(e))
            }
        }
    }
}
