/*
 * Asks the setting service to remove the block on one profile and turns every outcome into a
 * BaseResult instead of throwing. A success header gives Success with the body, or SuccessNoData
 * when the body is null, while a failing header or any thrown error gives Failure. The scope
 * argument is accepted but never read.
 */
package io.ixteto.data.repo.setting

import com.squareup.moshi.Types
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import app.view.effects.ConfigHolder
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException

/**
 * Unblock a user.
 */
class DeleteBlockUserBlock(
    private val repository: SettingRepositoryImpl,
    private val profileId: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope): BaseResult<Boolean> =
        try {
            val response = repository.settingService.deleteBlockUser(profileId)
            val header = response.header
            // A missing header compares as null == true, which is false, so it is treated as a
            // failed response.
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
            // UnknownHostException is itself an IOException, so this clause must stay before the
            // Throwable one to keep its fixed 404 code and the exception message.
            BaseResult.Failure(exception = ResponseException.from("404", e.message))
        } catch (e: Throwable) {
            when {
                e is IOException -> {
                    BaseResult.Failure(ResponseException.from(e))
                }
                e is HttpException -> {
                    try {
                        // A null response or error body becomes an empty string, and if parsing it
                        // as a BaseResponse of String throws, the catch below falls back to
                        // wrapping the HttpException itself.
                        val json = e.response()?.errorBody()?.string() ?: ""
                        val adapter = ConfigHolder.builtConfig.adapter<BaseResponse<String>>(
                            Types.newParameterizedType(BaseResponse::class.java, String::class.java),
                        )
                        val response = adapter.fromJson(json)
                        BaseResult.Failure(ResponseException.from(response))
                    } catch (exception: Exception) {
                        BaseResult.Failure(ResponseException.from(e))
                    }
                }
                else -> BaseResult.Failure(ResponseException.from(e))
            }
        }
}
