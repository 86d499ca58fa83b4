/*
 * Loads the blocked-user list from the setting service and reports it as a BaseResult, never by
 * throwing. The header decides first and the body second: success with a body gives Success,
 * success with a null body gives SuccessNoData, and any other header yields a Failure built from
 * the whole response. The scope parameter is unused.
 */
package io.ixteto.data.repo.setting

import com.squareup.moshi.Types
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.response.BlockUser
import app.view.effects.ConfigHolder
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException

/**
 * Fetch the list of blocked users.
 */
class GetBlockUsersBlock(
    private val repository: SettingRepositoryImpl,
) {
    suspend operator fun invoke(scope: CoroutineScope): BaseResult<List<BlockUser>> =
        try {
            val response = repository.settingService.getBlockUsers()
            val header = response.header
            // Both a null header and a header whose isSuccess is false take the Failure branch.
            when (header?.isSuccess == true) {
                true -> {
                    val result = response.body
                    when (result) {
                        null -> BaseResult.SuccessNoData
                        else -> BaseResult.Success(result)
                    }
                }

                else -> BaseResult.Failure(exception = ResponseException.from(response))
            }
        } catch (e: UnknownHostException) {
            // Caught ahead of the general clause so an unresolved host is reported as code 404
            // with the exception message, rather than as a plain IOException failure.
            BaseResult.Failure(exception = ResponseException.from("404", e.message))
        } catch (e: Throwable) {
            when {
                e is IOException -> {
                    BaseResult.Failure(ResponseException.from(e))
                }
                e is HttpException -> {
                    try {
                        val json = e.response()?.errorBody()?.string() ?: ""
                        val adapter = ConfigHolder.builtConfig.adapter<BaseResponse<String>>(
                            Types.newParameterizedType(BaseResponse::class.java, String::class.java),
                        )
                        val response = adapter.fromJson(json)
                        BaseResult.Failure(ResponseException.from(response))
                    } catch (exception: Exception) {
                        // Reached when the error body cannot be decoded, so the failure still
                        // carries the original HttpException.
                        BaseResult.Failure(ResponseException.from(e))
                    }
                }
                else -> BaseResult.Failure(ResponseException.from(e))
            }
        }
}
