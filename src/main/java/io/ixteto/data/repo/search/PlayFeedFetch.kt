/*
 * Loads one page of play-feed sections for a type and returns every outcome as a BaseResult rather
 * than throwing. The mapped response's header decides between data and failure, while network and
 * HTTP exceptions become ResponseException failures.
 */
package io.ixteto.data.repo.search

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.SearchSection
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder
import kotlinx.coroutines.CoroutineScope
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PlayFeedFetch(
        private val repository: SearchRepositoryImpl,
        private val type: String,
        private val pageNo: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): BaseResult<List<SearchSection>> {
        return try {
            val response = repository.hashtagService.getPlayFeedList(type, pageNo)
            val responseModel =
                    repository.searchMapper.feedContainerListResponseToModel(response)

            // A null header counts as failure. A successful header with a null body gives
            // SuccessNoData.
            if (responseModel.header?.isSuccess == true) {
                responseModel.body?.let {
                    BaseResult.Success(it)
                } ?: run {
                    BaseResult.SuccessNoData
                }
            } else {
                BaseResult.Failure(ResponseException.from(responseModel))
            }

        } catch (e: UnknownHostException) {
            // This catch must come before the Throwable catch. UnknownHostException is an
            // IOException and would otherwise take that branch. Here it gets the fixed code "404".
            BaseResult.Failure(ResponseException.from("404", e.message))
        } catch (e: Throwable) {
            when (e) {
                is IOException -> BaseResult.Failure(ResponseException.from(e))
                is HttpException ->
                    try {
                        // Parse the error body of the failed HTTP response
                        val errorString = e.response()?.errorBody()?.string().orEmpty()
                        // Inside this block this local shadows the constructor's type. It is the
                        // Moshi type for BaseResponse<String>.
                        val type = Types.newParameterizedType(
                                BaseResponse::class.java, String::class.java)
                        val errorResponseBodyAdapter =
                                ConfigHolder.builtConfig.adapter<BaseResponse<String>>(type, Util.NO_ANNOTATIONS, null)

                        BaseResult.Failure(
                                ResponseException.from(errorResponseBodyAdapter.fromJson(errorString)))
                    } catch (exception: Exception) {
                        // Reached when reading or decoding the error body throws, such as on
                        // non-JSON text. The HttpException itself is then wrapped.
                        BaseResult.Failure(ResponseException.from(e))
                    }
                else -> BaseResult.Failure(ResponseException.from(e))
            }
        }
    }
}
