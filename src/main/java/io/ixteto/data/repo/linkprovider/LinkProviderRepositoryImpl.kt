/*
 * Calls the link-provider service on the injected dispatcher and folds every outcome into a
 * BaseResult. A reply whose header reports success becomes Success or SuccessNoData, depending on
 * whether a body came back. Any other reply becomes a Failure built from that reply. Thrown errors
 * are sorted by type, and an HTTP error has its body parsed as a BaseResponse so the server's own
 * error data can reach the Failure. Both methods repeat the same mapping and hold no state between
 * calls.
 */
package io.ixteto.data.repo.linkprovider

import retrofit2.HttpException
import com.squareup.moshi.Types
import app.view.effects.ConfigHolder
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.UnknownHostException
import com.squareup.moshi.internal.Util
import app.api.LinkProviderService

class LinkProviderRepositoryImpl(
    private val dispatcher: CoroutineDispatcher,
    private val linkProviderService: LinkProviderService,
) : LinkProviderApi {
    override suspend fun changingProvider(): BaseResult<Boolean?> {
        return withContext(dispatcher) {
            try {
                 val response = linkProviderService.changingProvider()


                when {
                    // isSuccess == true treats a null header or a null flag as failure. For
                    // example, a reply with no header falls to the else branch even when it
                    // carries a body.
                    response.header?.isSuccess == true && response.body != null ->
                        BaseResult.Success(response.body)
                    response.header?.isSuccess == true && response.body == null ->
                        BaseResult.SuccessNoData
                    else -> {
                        BaseResult.Failure(ResponseException.from(response))
                    }
                }

            } catch (t: Throwable) {

                // UnknownHostException is a subclass of IOException, so it must be tested first.
                // Otherwise it would take the generic IOException branch and lose the 404 code
                // given here.
                if (t is UnknownHostException) {
                    BaseResult.Failure(ResponseException.from("404", t.message))
                } else if (t is IOException) {
                    BaseResult.Failure(ResponseException.from(t))
                } else if (t is HttpException) {
                    try {
                        // Read the error body and parse it as a BaseResponse
                        val errorString = t.response()?.errorBody()?.string() ?: ""

                        // A bare class would lose the type argument, so the generic type
                        // BaseResponse<String> is built explicitly for the adapter lookup.
                        val errorTypes = Types.newParameterizedType(
                            BaseResponse::class.java,
                            String::class.java
                        )
                        // Asks ConfigHolder.builtConfig for an adapter of that type, with no
                        // qualifier annotations and no field name.
                        val adapter = ConfigHolder.builtConfig.adapter<BaseResponse<String?>>(
                            errorTypes,
                            Util.NO_ANNOTATIONS,
                            null
                        )

                        // Any parse error, including a body that is not JSON, throws here and
                        // lands in the catch below, which reports the HttpException itself.
                        val response = adapter.fromJson(errorString)
                        BaseResult.Failure(ResponseException.from(response))
                    } catch (ex: Exception) {
                        // If it's not valid JSON, just report the original HTTP error
                        BaseResult.Failure(ResponseException.from(t))
                    }
                } else {
                    // Every other throwable is wrapped as is.
                    BaseResult.Failure(ResponseException.from(t))
                }
            }
        }
    }

    /**
     * Uses the same outcome mapping as changingProvider, written as an if chain and returning a
     * String? body. The error body is still parsed as BaseResponse<String?>.
     */
    override suspend fun changingOtherProvider(
        accountProvider: String,
        phoneAuthToken: String
    ): BaseResult<String?> {
        return withContext(dispatcher) {
            try {
                val response = linkProviderService.changingOtherProvider(accountProvider, phoneAuthToken)
                if (response.header?.isSuccess == true && response.body != null) {
                    BaseResult.Success(data = response.body)
                } else if (response.header?.isSuccess == true && response.body == null) {
                    BaseResult.SuccessNoData
                } else {
                    BaseResult.Failure(ResponseException.from(response))
                }
            } catch (t: Throwable) {
                if (t is UnknownHostException) {
                    BaseResult.Failure(ResponseException.from("404", t.message))
                } else if (t is IOException) {
                    BaseResult.Failure(ResponseException.from(t))
                } else if (t is HttpException) {
                    try {
                        // Read the error body and parse it as a BaseResponse
                        val errorString = t.response()?.errorBody()?.string() ?: ""

                        val errorTypes = Types.newParameterizedType(
                            BaseResponse::class.java,
                            String::class.java
                        )
                        val adapter = ConfigHolder.builtConfig.adapter<BaseResponse<String?>>(
                            errorTypes,
                            Util.NO_ANNOTATIONS,
                            null
                        )

                        val response = adapter.fromJson(errorString)
                        BaseResult.Failure(ResponseException.from(response))
                    } catch (ex: Exception) {
                        // If it's not valid JSON, just report the original HTTP error
                        BaseResult.Failure(ResponseException.from(t))
                    }
                } else {
                    BaseResult.Failure(ResponseException.from(t))
                }
            }
        }
    }

}
