/*
 * Loads one page of tutorial profiles for a keyword and wraps the outcome in a
 * BaseResult<List<Profile>>. The raw service response passes through
 * profileMapper.profileResponseToProfiles before any check, so the header and body tested are
 * those of the mapped response. A successful header with a body gives Success. A successful header
 * with a null body gives SuccessNoData, and any other header gives a Failure from the response.
 * Exceptions from the call or the mapper are turned into Failure values by type.
 */
package io.ixteto.data.repo.auth

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Profile
import java.io.IOException
import java.net.UnknownHostException
import com.squareup.moshi.Types
import app.view.effects.ConfigHolder

suspend fun AuthRepositoryImpl.fetchTutorialProfiles(keyword: String, pageNo: Int): BaseResult<List<Profile>> {
        return try {
            profileService.getTutorialProfiles(keyword, pageNo).let {
                // Mapping runs before the header check, so an exception thrown here is handled by
                // the same catch clauses as network errors.
                profileMapper.profileResponseToProfiles(it)
            }.let { result ->
                if (result.header != null && result.header?.isSuccess == true) {
                    if (result.body != null) {
                        // The !! cannot throw here, because body was just checked for null.
                        BaseResult.Success(result.body!!)
                    } else BaseResult.SuccessNoData
                } else
                    BaseResult.Failure(ResponseException.from(result))
            }
        } catch (u: UnknownHostException) {
            // Caught before the Throwable clause, since the IOException branch would otherwise
            // take this subclass. The host failure is reported with the code "404" and the
            // exception's message.
            BaseResult.Failure(ResponseException.from("404", u.message))
        } catch (t: Throwable) {
            when (t) {
                is IOException ->
                    BaseResult.Failure(ResponseException.from(t))
                is HttpException -> {
                    try {
                        // An absent error body is read as an empty string. A parse failure, or a
                        // null result rejected by !!, falls to the catch, which wraps the
                        // HttpException instead.
                        val errorBody = t.response()?.errorBody()?.string() ?: ""
                        val type = Types.newParameterizedType(
                            BaseResponse::class.java,
                            String::class.java
                        )
                        val result: BaseResponse<String> =
                            ConfigHolder.builtConfig.adapter<BaseResponse<String>>(
                                type,
                                emptySet(),
                                null
                            ).fromJson(
                                errorBody
                            )!!
                        // On a successful parse, the failure reflects the server's own error
                        // response.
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
