/*
 * Fetches the recommended-user list from FeedService on the injected dispatcher and turns every
 * outcome into a BaseResult instead of throwing. The raw reply goes through RecommendUserMapper,
 * and its header decides success. Thrown errors are sorted by type, and HTTP failures are decoded
 * from their error body when it parses.
 */
package io.ixteto.data.repo.recommenduser

import app.api.FeedService
import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.CreatorEntity
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.recommend.RecommendUserMapper
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class RecommendUserRepositoryImpl(
    private val service: FeedService,
    private val dispatcher: CoroutineDispatcher,
    private val mapper: RecommendUserMapper,
) : RecommendUserApi {

    override suspend fun getRecommendUserList(): BaseResult<List<CreatorEntity>> {
        return withContext(dispatcher) {
            try {
                val response = mapper.recommendUserResponseToEntities(service.getRecommendUserList())
                // Only an explicit true counts as success, so a missing header or a null flag goes
                // to Failure with the whole response.
                if (response.header?.isSuccess == true) {
                    // A null body yields SuccessNoData, while an empty list still gives
                    // Success(emptyList()).
                    response.body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
                } else {
                    BaseResult.Failure(ResponseException.from(response))
                }
            } catch (e: UnknownHostException) {
                // UnknownHostException extends IOException, so this catch must stay ahead of the
                // Throwable one or the IOException branch would take it.
                BaseResult.Failure(ResponseException.from("404", e.message))
            } catch (e: Throwable) {
                when (e) {
                    is IOException -> BaseResult.Failure(ResponseException.from(e))
                    is retrofit2.HttpException -> {
                        // Read the error body of the HTTP failure as a BaseResponse
                        try {
                            // A missing response or error body becomes an empty string, which is
                            // still handed to the parser.
                            val errorMessage = e.response()?.errorBody()?.string() ?: ""
                            val type = Types.newParameterizedType(
                                BaseResponse::class.java,
                                String::class.java
                            )
                            // Asks ConfigHolder.builtConfig for an adapter of the
                            // BaseResponse<String> type, passing no annotations and a null third
                            // argument.
                            val adapter = ConfigHolder.builtConfig.adapter<BaseResponse<String?>>(type, Util.NO_ANNOTATIONS, null)
                            val response: BaseResponse<String?>? = adapter.fromJson(errorMessage)
                            BaseResult.Failure(ResponseException.from(response))
                        } catch (error: Exception) {
                            // If reading or parsing the error body throws, the failure wraps the
                            // original HttpException instead.
                            BaseResult.Failure(ResponseException.from(e))
                        }
                    }
                    else -> BaseResult.Failure(ResponseException.from(e))
                }
            }
        }
    }
}
