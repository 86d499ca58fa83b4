/*
 * Fetches events, maps the raw response through the event mapper, and turns every outcome into a
 * BaseResult. A header with isSuccess true yields Success or SuccessNoData; any other header and
 * every thrown error yields Failure wrapping a ResponseException.
 */
package io.ixteto.data.repo.benefits.event

import retrofit2.HttpException
import eventmapping.EventMapper
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Event
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.api.BenefitsService
import app.view.effects.ConfigHolder
import java.io.IOException
import java.net.UnknownHostException

internal class GetEventsBlock(
    private val service: BenefitsService,
    private val eventMapper: EventMapper,
) {

    suspend operator fun invoke(): BaseResult<List<Event>> = try {
        service.getEvents()
                .let { eventMapper.eventResponsesToEvents(it) }
                .let { response ->
                    if (response.header?.isSuccess == true) {
                        // A null header or null isSuccess takes the else branch, while success
                        // with a null body gives SuccessNoData.
                        response.body?.let { data -> BaseResult.Success(data) } ?: BaseResult.SuccessNoData
                    } else {
                        BaseResult.Failure(ResponseException.from(response))
                    }
                }
    } catch (e: UnknownHostException) {
        // This catch must come first because UnknownHostException is an IOException and would
        // otherwise take the IOException branch; it is reported with code "404" and its message.
        BaseResult.Failure(ResponseException.from("404", e.message))
    } catch (e: Throwable) {
        when (e) {
            is IOException -> {
                BaseResult.Failure(ResponseException.from(e))
            }
            is HttpException -> {
                try {
                    // Read the server's error body as a BaseResponse
                    val errorAdapter =
                        ConfigHolder.builtConfig.adapter<BaseResponse<Nothing>>(Types.newParameterizedType(BaseResponse::class.java, String::class.java), Util.NO_ANNOTATIONS, null)
                    // A missing error body becomes an empty string, which Moshi cannot parse, so
                    // that case ends in the fallback below.
                    BaseResult.Failure(ResponseException.from(errorAdapter.fromJson(e.response()?.errorBody()?.string()
                            ?: "")))
                } catch (e2: Exception) {
                    BaseResult.Failure(ResponseException.from(e))
                }
            }
            else -> BaseResult.Failure(ResponseException.from(e))
        }
    }
}
