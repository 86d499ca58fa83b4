/*
 * Sends a user's name and bio to profileService.updateNameAndIntroduce and reports the result as a
 * BaseResult<Unit>. The service response passes through toUnit before the header check. A present
 * header with isSuccess true gives Success, or SuccessNoData if the body is null. Any other header
 * gives a Failure from the response. Exceptions become Failure values by type. For an
 * HttpException, the error body is parsed into a BaseResponse so that the server's own error can
 * be reported, with the exception itself used as a fallback.
 */
package io.ixteto.data.repo.auth

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.toUnit
import io.ixteto.core.request.UpdateUserNameBioRequest
import java.io.IOException
import java.net.UnknownHostException
import com.squareup.moshi.Types
import app.view.effects.ConfigHolder

suspend fun AuthRepositoryImpl.UpdateUserNameBio(
        name: String,
        bio: String
    ): BaseResult<Unit> {
        return try {
            // Both fields go into one request, so name and bio are always sent together.
            profileService.updateNameAndIntroduce(UpdateUserNameBioRequest(name, bio)).toUnit()
                .let { result ->
                    if (result.header != null && result.header?.isSuccess == true) {
                        if (result.body != null) {
                            // Only reached once body is known to be non-null.
                            BaseResult.Success(result.body as Unit)
                        } else BaseResult.SuccessNoData
                    } else
                        BaseResult.Failure(ResponseException.from(result))
                }
        } catch (u: UnknownHostException) {
            // UnknownHostException is an IOException, so this catch must come before the Throwable
            // clause to keep its "404" code.
            BaseResult.Failure(ResponseException.from("404", u.message))
        } catch (t: Throwable) {
            when (t) {
                is IOException ->
                    BaseResult.Failure(ResponseException.from(t))
                is HttpException -> {
                    try  {
                        // An absent error body becomes an empty string. A parse failure, or a null
                        // result hitting !!, is caught below, and the HttpException is wrapped
                        // instead.
                        val errorBody = t.response()?.errorBody()?.string() ?: ""
                        val type = Types.newParameterizedType(
                            BaseResponse::class.java,
                            String::class.java
                        )
                        val result: BaseResponse<Boolean> =
                            ConfigHolder.builtConfig.adapter<BaseResponse<Boolean>>(
                                type,
                                emptySet(),
                                null
                            ).fromJson(
                                errorBody
                            )!!
                        // A successfully parsed error body is turned into the failure.
                        BaseResult.Failure(ResponseException.from(result))
                    } catch (e: Exception) {
                        BaseResult.Failure(ResponseException.from(t))
                    }
                }
                else ->
                    BaseResult.Failure(ResponseException.from(t))
            }
        }
    }
