/*
 * Fetches one page of search sections of a given type from the search service and wraps the
 * outcome in a BaseResult. The feed-container mapper turns the reply into a model with a header
 * and a body. The header flag selects the result, and every caught exception maps to a failure.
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

/**
 * type and pageNo are passed unchanged to getSearchPageListByType, and no range check is made
 * here.
 */
internal class SearchPageFetch(
        private val repository: SearchRepositoryImpl,
        private val type: String,
        private val pageNo: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): BaseResult<List<SearchSection>> {
        return try {
            val response =
                    repository.searchService.getSearchPageListByType(type, pageNo)
            val responseModel =
                    repository.searchMapper.feedContainerListResponseToModel(response)

            // For example, a successful header with a list of sections returns Success with that
            // list. The same header with no body returns SuccessNoData.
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
            // UnknownHostException is an IOException, so this catch must stay above the Throwable
            // one. That way host lookup failures get the "404" code instead of the generic
            // IOException mapping.
            BaseResult.Failure(ResponseException.from("404", e.message))
        } catch (e: Throwable) {
            when (e) {
                is IOException -> BaseResult.Failure(ResponseException.from(e))
                is HttpException ->
                    try {
                        // Parse the error body of the failed HTTP response
                        val errorString = e.response()?.errorBody()?.string().orEmpty()
                        // Within this try block the name type means this Moshi type, hiding the
                        // constructor's type property.
                        val type = Types.newParameterizedType(
                                BaseResponse::class.java, String::class.java)
                        val errorResponseBodyAdapter =
                                ConfigHolder.builtConfig.adapter<BaseResponse<String>>(type, Util.NO_ANNOTATIONS, null)

                        BaseResult.Failure(
                                ResponseException.from(errorResponseBodyAdapter.fromJson(errorString)))
                    } catch (exception: Exception) {
                        // Any exception while parsing the error body, such as malformed JSON,
                        // leads here and wraps the original HttpException.
                        BaseResult.Failure(ResponseException.from(e))
                    }
                else -> BaseResult.Failure(ResponseException.from(e))
            }
        }
    }
}
