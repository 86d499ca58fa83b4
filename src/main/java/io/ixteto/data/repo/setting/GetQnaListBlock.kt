/*
 * Loads the QnA list, converts its body with toEntities into QnA models, and then applies the same
 * header-and-body rules as the other setting calls to return a BaseResult. Conversion happens
 * before the header is checked, so it runs on any non-null body, even in a failed response, and
 * anything it throws ends in the Throwable branch as a Failure. The scope parameter is not read.
 */
package io.ixteto.data.repo.setting

import com.squareup.moshi.Types
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.QnA
import io.ixteto.core.data.model.toEntities
import app.view.effects.ConfigHolder
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException

/**
 * Fetch the QnA list.
 */
class GetQnaListBlock(
    private val repository: SettingRepositoryImpl,
) {
    suspend operator fun invoke(scope: CoroutineScope): BaseResult<List<QnA>> =
        try {
            val response = repository.settingService.getQnaList()
            // The rebuilt response keeps the original header, so the Failure below still reports
            // the server's header even though the body type has changed.
            val mappedResponse = BaseResponse(
                header = response.header,
                body = response.body?.toEntities(),
            )
            val header = mappedResponse.header
            when (header?.isSuccess == true) {
                true -> {
                    val result = mappedResponse.body
                    when (result) {
                        // A null raw body stays null after the safe call, which leads here rather
                        // than to Success.
                        null -> BaseResult.SuccessNoData
                        else -> BaseResult.Success(result)
                    }
                }

                else -> BaseResult.Failure(exception = ResponseException.from(mappedResponse))
            }
        } catch (e: UnknownHostException) {
            BaseResult.Failure(exception = ResponseException.from("404", e.message))
        } catch (e: Throwable) {
            when {
                e is IOException -> {
                    BaseResult.Failure(ResponseException.from(e))
                }
                e is HttpException -> {
                    try {
                        // An absent error body yields an empty string; if the adapter cannot parse
                        // it, that case also ends in the fallback Failure below.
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
