/*
 * Wraps the region endpoints for the country list, the province list and setting a region, so each
 * call runs on the injected dispatcher and returns a BaseResult instead of throwing. All three
 * methods follow one shape: call the service, map an explicit header success to Success or
 * SuccessNoData and anything else to Failure, then sort thrown errors by type. An HTTP error body
 * is decoded into a BaseResponse when it parses. The two list calls pass the reply through
 * toResult first, while setRegion reads the reply directly.
 */
package io.ixteto.data.repo.region

import app.api.RegionApi as RegionService
import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.CountryEntity
import io.ixteto.core.data.model.ProvinceEntity
import io.ixteto.core.data.model.response.toResult
import io.ixteto.core.request.SetRegionRequest
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

/**
 * Keeps no mutable state, so each call depends only on its arguments and the injected service.
 */
class RegionRepositoryImpl(
    private val regionService: RegionService,
    private val dispatcher: CoroutineDispatcher,
) : RegionApi {

    /**
     * The arguments are forwarded unchanged to the service, and offset gets no range check here.
     */
    override suspend fun getCountryList(
        countryCode: String,
        offset: Int,
        languageCode: String,
    ): BaseResult<List<CountryEntity>> {
        // withContext runs the network call and the error handling on the dispatcher, then resumes
        // the caller with the resulting BaseResult.
        return withContext(dispatcher) {
            try {
                // toResult converts the service reply into the object whose header and body are
                // checked next.
                val response = regionService.getCountryList(countryCode, offset, languageCode).toResult()
                // A null header or a flag other than true sends the reply to Failure, carrying the
                // whole response.
                if (response.header?.isSuccess == true) {
                    // Example: a successful header with a null body gives SuccessNoData, and with
                    // an empty list it gives Success(emptyList()).
                    response.body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
                } else {
                    BaseResult.Failure(ResponseException.from(response))
                }
            } catch (e: UnknownHostException) {
                // Caught before the Throwable handler because UnknownHostException extends
                // IOException. The failure pairs the literal "404" with the exception message.
                BaseResult.Failure(ResponseException.from("404", e.message))
            } catch (e: Throwable) {
                when (e) {
                    is IOException -> BaseResult.Failure(ResponseException.from(e))
                    is retrofit2.HttpException -> {
                        // Read the error body of the HTTP failure as a BaseResponse
                        try {
                            val errorMessage = e.response()?.errorBody()?.string() ?: ""
                            // Builds the BaseResponse<String> type, so the error body is read with
                            // a String payload.
                            val type = Types.newParameterizedType(
                                BaseResponse::class.java,
                                String::class.java
                            )
                            // Asks ConfigHolder.builtConfig for an adapter of that type, with no
                            // annotations and a null third argument.
                            val adapter = ConfigHolder.builtConfig.adapter<BaseResponse<String?>>(type, Util.NO_ANNOTATIONS, null)
                            val response: BaseResponse<String?>? = adapter.fromJson(errorMessage)
                            // fromJson may return null, and that null is passed to
                            // ResponseException.from as it is.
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

    /**
     * Follows the same flow as getCountryList, with countryGeoId forwarded as a fourth argument.
     */
    override suspend fun getProvinceList(
        countryCode: String,
        offset: Int,
        languageCode: String,
        countryGeoId: Int,
    ): BaseResult<List<ProvinceEntity>> {
        return withContext(dispatcher) {
            try {
                // Converted with toResult before the header check, as in the country list.
                val response = regionService.getProvinceList(countryCode, offset, languageCode, countryGeoId).toResult()
                if (response.header?.isSuccess == true) {
                    response.body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
                } else {
                    BaseResult.Failure(ResponseException.from(response))
                }
            } catch (e: UnknownHostException) {
                BaseResult.Failure(ResponseException.from("404", e.message))
            } catch (e: Throwable) {
                when (e) {
                    is IOException -> BaseResult.Failure(ResponseException.from(e))
                    is retrofit2.HttpException -> {
                        // Read the error body of the HTTP failure as a BaseResponse
                        try {
                            val errorMessage = e.response()?.errorBody()?.string() ?: ""
                            val type = Types.newParameterizedType(
                                BaseResponse::class.java,
                                String::class.java
                            )
                            val adapter = ConfigHolder.builtConfig.adapter<BaseResponse<String?>>(type, Util.NO_ANNOTATIONS, null)
                            val response: BaseResponse<String?>? = adapter.fromJson(errorMessage)
                            BaseResult.Failure(ResponseException.from(response))
                        } catch (error: Exception) {
                            BaseResult.Failure(ResponseException.from(e))
                        }
                    }
                    else -> BaseResult.Failure(ResponseException.from(e))
                }
            }
        }
    }

    /**
     * Sends countryCode and cityName as a SetRegionRequest, and the Boolean comes from the reply
     * body when one is present.
     */
    override suspend fun setRegion(countryCode: String, cityName: String): BaseResult<Boolean> {
        return withContext(dispatcher) {
            try {
                // Unlike the list calls, this reply is checked directly, without toResult.
                val response = regionService.updateCountryProvince(
                    SetRegionRequest(
                        countryCode,
                        cityName
                    )
                )
                if (response.header?.isSuccess == true) {
                    // A success header with no body yields SuccessNoData, not Success(false).
                    response.body?.let { BaseResult.Success(it) } ?: BaseResult.SuccessNoData
                } else {
                    BaseResult.Failure(ResponseException.from(response))
                }
            } catch (e: UnknownHostException) {
                // The same ordering rule applies: this catch precedes Throwable, so host lookup
                // failures never reach the IOException branch.
                BaseResult.Failure(ResponseException.from("404", e.message))
            } catch (e: Throwable) {
                when (e) {
                    is IOException -> BaseResult.Failure(ResponseException.from(e))
                    is retrofit2.HttpException -> {
                        // Read the error body of the HTTP failure as a BaseResponse
                        try {
                            // This error-body decoding repeats the other methods, so keeping
                            // failures consistent means changing every copy together.
                            val errorMessage = e.response()?.errorBody()?.string() ?: ""
                            val type = Types.newParameterizedType(
                                BaseResponse::class.java,
                                String::class.java
                            )
                            val adapter = ConfigHolder.builtConfig.adapter<BaseResponse<String?>>(type, Util.NO_ANNOTATIONS, null)
                            val response: BaseResponse<String?>? = adapter.fromJson(errorMessage)
                            BaseResult.Failure(ResponseException.from(response))
                        } catch (error: Exception) {
                            BaseResult.Failure(ResponseException.from(e))
                        }
                    }
                    else -> BaseResult.Failure(ResponseException.from(e))
                }
            }
        }
    }
}
