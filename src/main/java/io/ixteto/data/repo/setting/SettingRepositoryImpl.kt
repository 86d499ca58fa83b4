/*
 * Implements the settings repository, running every public method on the injected dispatcher
 * through withContext and returning a BaseResult. Most methods hand off to a helper or to a block
 * object that gets this repository and the current coroutine scope. postQna and uploadQnaImage
 * make their network calls inline. They turn a successful response into Success or SuccessNoData,
 * and any thrown Throwable into Failure carrying a ResponseException.
 */
package io.ixteto.data.repo.setting

import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.QnA
import io.ixteto.core.data.model.Type
import io.ixteto.core.data.model.VersionInfo
import io.ixteto.core.data.model.response.BlockUser
import io.ixteto.core.request.CreateQnaRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.squareup.moshi.Types
import app.api.ConfigService
import app.api.SettingService
import app.api.UploadService
import app.view.effects.ConfigHolder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException
import java.net.UnknownHostException

class SettingRepositoryImpl(
    internal val settingService: SettingService,
    internal val configService: ConfigService,
    private val uploadService: UploadService,
    private val dispatcher: CoroutineDispatcher
) : SettingRepository {

    override suspend fun getSettingAuthOtp(): BaseResult<String> = withContext(dispatcher) {
        loadSettingString()
    }

    override suspend fun postLanguageCode(): BaseResult<Boolean> = withContext(dispatcher) {
        setLanguageCode()
    }

    override suspend fun getQnaTypeList(): BaseResult<List<Type>> = withContext(dispatcher) {
        loadTypes()
    }

    override suspend fun postQna(type: String, content: String, isAttachImage: Boolean): BaseResult<String> = withContext(dispatcher) {
        try {
            val response = settingService.createQna(CreateQnaRequest(type, content, isAttachImage))
            // Success is decided by the isSuccess flag in the response header, not by the HTTP
            // status; a null header counts as failure.
            if(response.header?.isSuccess == true) {
                val body = response.body
                // A successful response without a body becomes SuccessNoData instead of Success
                // with null.
                return@withContext if(body != null) BaseResult.Success(body) else BaseResult.SuccessNoData
            } else {
                return@withContext BaseResult.Failure(ResponseException.from(response))
            }
        } catch (e: UnknownHostException) {
            // UnknownHostException is an IOException, so it must be caught before the general
            // handler. It is reported with the code "404" and the exception's own message.
            return@withContext BaseResult.Failure(ResponseException.from("404", e.message))
        } catch (e: Throwable) {
            when(e) {
                is IOException -> {
                    return@withContext BaseResult.Failure(ResponseException.from(e))
                }
                is HttpException -> {
                    try {
                        // A missing error body becomes an empty string; if parsing then fails, the
                        // catch below reports the HttpException itself.
                        val errorJson = e.response()?.errorBody()?.string() ?: ""
                        // The generic type BaseResponse<String> has to be built at runtime,
                        // because the adapter cannot read the type argument from a class literal.
                        val responseType = Types.newParameterizedType(BaseResponse::class.java, String::class.java)
                        val response = ConfigHolder.builtConfig.adapter<BaseResponse<String>>(responseType).fromJson(errorJson)
                        return@withContext BaseResult.Failure(ResponseException.from(response))
                    } catch (ignored: Exception) {
                        // Error body could not be parsed; report the original HTTP error instead
                        return@withContext BaseResult.Failure(ResponseException.from(e))
                    }
                }
                else -> {
                    return@withContext BaseResult.Failure(ResponseException.from(e))
                }
            }
        }
    }

    override suspend fun uploadQnaImage(uploadUrl: String, filePath: String): BaseResult<Unit> = withContext(dispatcher) {
        try {
            val file = File(filePath)
            // The file is not checked here. A missing or unreadable file fails as an IOException
            // once the body is written, which is handled by the IOException branch.
            val progressRequestBody = file.asRequestBody("image/*".toMediaType())
            val response = uploadService.uploadToUrl(uploadUrl, progressRequestBody)
            // This checks the underlying HTTP status, for example any 2xx code, not a header flag
            // as postQna does.
            if (response.raw().isSuccessful) {
                response.body()?.let {
                    return@withContext BaseResult.Success(it)
                } ?: return@withContext BaseResult.SuccessNoData
            } else {
                // The failure carries the numeric status as a string, for example 413 becomes
                // "413", together with the HTTP status message.
                return@withContext BaseResult.Failure(ResponseException(response.raw().code.toString(), response.raw().message))
            }
        } catch (e: Throwable) {
            when(e) {
                is IOException -> {
                    return@withContext BaseResult.Failure(ResponseException.from(e))
                }
                is HttpException -> {
                    // Unlike postQna, an HttpException here is reported from its status code and
                    // message only, without reading the error body.
                    return@withContext BaseResult.Failure(ResponseException(e.code().toString(), e.message()))
                }
                else -> return@withContext BaseResult.Failure(ResponseException.from(e))
            }
        }
    }

    override suspend fun postFeedViewOption(option: String): BaseResult<Boolean> = withContext(dispatcher) {
        setFeedViewOption(option)
    }

    override suspend fun checkVersion(): BaseResult<VersionInfo> = withContext(dispatcher) {
        // The block is built with this repository and invoked with the withContext scope.
        // deleteBlockUser, getBlockUsers and getQnaList follow the same pattern.
        GetVersionInfoBlock(this@SettingRepositoryImpl)(this)
    }

    override suspend fun postBlockUser(userId: Int): BaseResult<Boolean> = withContext(dispatcher) {
        blockUser(userId)
    }

    override suspend fun deleteBlockUser(userId: Int): BaseResult<Boolean> = withContext(dispatcher) {
        DeleteBlockUserBlock(this@SettingRepositoryImpl, userId)(this)
    }

    override suspend fun getBlockUsers(): BaseResult<List<BlockUser>> = withContext(dispatcher) {
        GetBlockUsersBlock(this@SettingRepositoryImpl)(this)
    }

    override suspend fun getQnaList(): BaseResult<List<QnA>> = withContext(dispatcher) {
        GetQnaListBlock(this@SettingRepositoryImpl)(this)
    }

}
