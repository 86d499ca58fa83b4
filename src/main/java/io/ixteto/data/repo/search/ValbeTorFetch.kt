/*
 * Requests one page of ValbeTor entries and reports it as a BaseResult. The service reply goes
 * through valbeTorResponseModel, and the header's success flag picks Success, SuccessNoData or
 * Failure. Caught exceptions are classified by type into ResponseException failures.
 */
package io.ixteto.data.repo.search

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.ValbeTor
import java.io.IOException
import java.net.UnknownHostException
import app.view.effects.ConfigHolder
import kotlinx.coroutines.CoroutineScope
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ValbeTorFetch(
        private val repository: SearchRepositoryImpl,
        private val pageNo: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): BaseResult<List<ValbeTor>> {
        return try {
            // pageNo is forwarded as given. An error from this call or from the mapper skips the
            // header check and goes to the catch blocks.
            val response = repository.searchService.getValbeTor(pageNo)
            val responseModel = repository.searchMapper.valbeTorResponseModel(response)

            // Comparing with true treats a null header the same as an unsuccessful one.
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
            // Caught Throwables other than UnknownHostException are split three ways. IOException
            // is wrapped, HttpException has its error body decoded, and everything else is wrapped
            // directly.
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

                        BaseResult.Failure(
                                ResponseException.from(errorResponseBodyAdapter.fromJson(errorString)))
                    } catch (exception: Exception) {
                        // Used when the error body is unreadable or is not a valid
                        // BaseResponse<String>. The HTTP exception is wrapped instead.
                        BaseResult.Failure(ResponseException.from(e))
                    }
                else -> BaseResult.Failure(ResponseException.from(e))
            }
        }
    }
}
