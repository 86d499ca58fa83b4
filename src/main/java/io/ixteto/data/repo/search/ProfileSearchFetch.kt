/*
 * Runs a profile search for a keyword and reports the result as a BaseResult, so no exception
 * reaches the caller. The search service response is mapped to a model, and the model header's
 * success flag selects Success, SuccessNoData or Failure. Thrown errors are sorted by kind into
 * failures.
 */
package io.ixteto.data.repo.search

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Profile
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder
import kotlinx.coroutines.CoroutineScope
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ProfileSearchFetch(
        private val repository: SearchRepositoryImpl,
        private val searchKeyword: String
) {
    suspend operator fun invoke(scope: CoroutineScope): BaseResult<List<Profile>> {
        return try {
            val response =
                    repository.searchService.getProfilesSearchResult(searchKeyword)
            val responseModel = repository.searchMapper.profilesSearchResponseToModel(response)
            // Both conditions matter: the header must exist and must report success. For example,
            // a successful header with a null body returns SuccessNoData, while a null header
            // returns a Failure built from the model.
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
            BaseResult.Failure(ResponseException.from("404", e.message))
        } catch (e: Throwable) {
            // IOException covers the remaining transport errors and HttpException covers non-2xx
            // responses. Anything else is wrapped as is.
            when (e) {
                is IOException -> BaseResult.Failure(ResponseException.from(e))
                is HttpException ->
                    try {
                        // Parse the error body of the failed HTTP response
                        val errorString = e.response()?.errorBody()?.string().orEmpty()
                        val type = Types.newParameterizedType(
                                BaseResponse::class.java, String::class.java)
                        val errorResponseBodyAdapter =
                                ConfigHolder.builtConfig.adapter<BaseResponse<String>>(type, Util.NO_ANNOTATIONS, null)

                        // The decoded error envelope is passed on in preference to the
                        // HttpException. If decoding throws, the catch below wraps the exception
                        // instead.
                        BaseResult.Failure(
                                ResponseException.from(errorResponseBodyAdapter.fromJson(errorString)))
                    } catch (exception: Exception) {
                        BaseResult.Failure(ResponseException.from(e))
                    }
                else -> BaseResult.Failure(ResponseException.from(e))
            }
        }
    }
}
