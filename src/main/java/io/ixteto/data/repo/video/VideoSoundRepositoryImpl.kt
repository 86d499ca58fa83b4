package io.ixteto.data.repo.video

import app.api.SoundApi
import app.api.VideoApi
import app.crashlytics.CrashReporter
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.HashTag
import io.ixteto.core.data.model.Profile
import io.ixteto.core.data.model.Sound
import io.ixteto.core.data.model.SoundCategory
import io.ixteto.core.data.model.UploadVideo
import io.ixteto.core.data.model.response.HashtagResponse
import io.ixteto.core.data.model.response.ProfileResponse
import io.ixteto.core.data.model.response.SoundResponse
import io.ixteto.core.data.model.response.UploadVideoResponse
import io.ixteto.core.data.model.response.toProfile
import io.ixteto.core.data.model.response.toUploadVideo
import io.ixteto.core.request.UploadVideoRequest
import io.ixteto.data.repo.local.secure.SecurePreferences
import io.ixteto.data.repo.remote.response.HashtagMapper
import io.ixteto.data.repo.remote.response.SoundMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.AppLogger
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Url

class VideoSoundRepositoryImpl(
    val service: SoundApi,
    private val secureSharedPref: SecurePreferences,
    val mediaService: VideoApi
) : VideoSoundRepository {

    /**
     * A null body becomes false, so a Success from modifyVideo always carries a non-null Boolean.
     * The header is passed through unchanged.
     */
    private fun BaseResponse<Boolean>.toBaseBoolean(): BaseResponse<Boolean> =
        BaseResponse(header = header, body = body ?: false)

    /**
     * A null body stays null rather than becoming an empty list. When the server omits the body,
     * callers get a Success whose data is null.
     */
    private fun BaseResponse<List<SoundResponse>>.toBaseListSound(): BaseResponse<List<Sound>> =
        BaseResponse(header = header, body = body?.map { SoundMapper.toSound(it) })

    private fun BaseResponse<UploadVideoResponse>.toBaseUpload(): BaseResponse<UploadVideo> =
        BaseResponse(header = header, body = body?.toUploadVideo())

    private fun BaseResponse<List<HashtagResponse>>.toBaseListHashTag(): BaseResponse<List<HashTag>> =
        BaseResponse(header = header, body = body?.map { HashtagMapper.toHashTag(it) })

    private fun BaseResponse<List<ProfileResponse>>.toBaseListProfile(): BaseResponse<List<Profile>> =
        BaseResponse(header = header, body = body?.map { it.toProfile() })


    /**
     * The camera choice is read from and written to SecurePreferences directly, without switching
     * to the IO dispatcher.
     */
    override fun isFrontCamera(): Boolean {
        return secureSharedPref.isFrontCamera()
    }

    override fun setFrontCamera(front: Boolean) {
        secureSharedPref.setFrontCamera(front)
    }

    override suspend fun getSoundCategories(): BaseResult<List<SoundCategory>> {
        return withContext(Dispatchers.IO) {
            // safeApiCall's result is either Success or rebuilt as Error with the same code and
            // message. This wrap, unwrap and rewrap pattern repeats in every call below.
            val callWorker = safeApiCall {
                // The "video-editor" tag goes to the category, recommended, editor-pick and
                // by-category lookups. Keyword, profile and hashtag searches send no such tag.
                service.getSoundCategories("video-editor")
            }
            when (callWorker) {
                is BaseResult.Success -> {
                    val data = callWorker.data.body?.toList()
                    BaseResult.Success(data = data)
                }

                else -> BaseResult.Error(code = callWorker.code, message = callWorker.message)
            }
        }
    }

    override suspend fun getRecommendSounds(count: Int): BaseResult<List<Sound?>> {
        return withContext(Dispatchers.IO) {
            val callWorker = safeApiCall {
                service.getRecommendSound(count, "video-editor").toBaseListSound()
            }
            when (callWorker) {
                is BaseResult.Success -> {
                    val data = callWorker.data.body?.toList()
                    BaseResult.Success(data = data)
                }

                else -> BaseResult.Error(code = callWorker.code, message = callWorker.message)
            }
        }
    }

    override suspend fun getEditorPickSounds(): BaseResult<List<Sound?>> {
        return withContext(Dispatchers.IO) {
            val callWorker = safeApiCall {
                service.getEditorPickSounds("video-editor").toBaseListSound()
            }
            when (callWorker) {
                is BaseResult.Success -> {
                    val data = callWorker.data.body?.toList()
                    BaseResult.Success(data = data)
                }

                else -> BaseResult.Error(code = callWorker.code, message = callWorker.message)
            }
        }
    }

    override suspend fun getSoundsByCategoryId(categoryId: Int): BaseResult<List<Sound?>> {
        return withContext(Dispatchers.IO) {
            val callWorker = safeApiCall {
                service.getSoundsByCategoryId(categoryId, "video-editor").toBaseListSound()
            }
            when (callWorker) {
                is BaseResult.Success -> {
                    val data = callWorker.data.body?.toList()
                    BaseResult.Success(data = data)
                }

                else -> BaseResult.Error(code = callWorker.code, message = callWorker.message)
            }
        }
    }

    override suspend fun getSoundsByKeyword(keyword: String): BaseResult<List<Sound?>> {
        return withContext(Dispatchers.IO) {
            val callWorker = safeApiCall {
                service.getSoundsByKeyword(keyword).toBaseListSound()
            }
            when (callWorker) {
                is BaseResult.Success -> {
                    val data = callWorker.data.body?.toList()
                    BaseResult.Success(data = data)
                }

                else -> BaseResult.Error(code = callWorker.code, message = callWorker.message)
            }
        }
    }

    override suspend fun searchProfiles(key: String): BaseResult<List<Profile?>> {
        return withContext(Dispatchers.IO) {
            val callWorker = safeApiCall {
                service.searchProfile(key).toBaseListProfile()
            }
            when (callWorker) {
                is BaseResult.Success -> {
                    val data = callWorker.data.body?.map { it }
                    BaseResult.Success(data = data)
                }

                else -> BaseResult.Error(code = callWorker.code, message = callWorker.message)
            }
        }
    }

    override suspend fun searchHashTag(query: String): BaseResult<List<HashTag>> {
        return withContext(Dispatchers.IO) {
            // Only the first page is fetched, with page index 0 and at most 10 hashtags. Later
            // results are never requested here.
            val result = safeApiCall {
                service.searchHashtags(
                    keyword = query,
                    page = 0,
                    size = 10
                ).toBaseListHashTag()
            }
            when(result) {
                is BaseResult.Success -> BaseResult.Success(result.data.body?.map { it })
                else -> BaseResult.Error(code = result.code, message = result.message)
            }
        }
    }

    /**
     * This call is not wrapped in safeApiCall, so any exception from the service reaches the
     * caller. The full url is written to the debug log.
     */
    override suspend fun downloadMusic(
        @Url url: String,
        authToken: String
    ): ResponseBody {
        AppLogger.d("TEST_DOWNLOAD_MUSIC: url: $url")
        return withContext(Dispatchers.IO) {
            service.downloadMusic(url, authToken)
        }
    }

    /**
     * Data is never null on Success here, because toBaseBoolean replaces a missing body with
     * false.
     */
    override suspend fun modifyVideo(body: UploadVideoRequest): BaseResult<Boolean> {
        return withContext(Dispatchers.IO) {
            val callWorker = safeApiCall {
                service.modifyVideo(body).toBaseBoolean()
            }
            when (callWorker) {
                is BaseResult.Success -> {
                    val data = callWorker.data.body
                    BaseResult.Success(data = data)
                }

                else -> BaseResult.Error(code = callWorker.code, message = callWorker.message)
            }
        }
    }

    /**
     * Success may carry null data when the response has no body, since toBaseUpload keeps the
     * null.
     */
    override suspend fun uploadVideo(body: UploadVideoRequest): BaseResult<UploadVideo> {
        return withContext(Dispatchers.IO) {
            val callWorker = safeApiCall {
                service.uploadVideo(body).toBaseUpload()
            }
            when (callWorker) {
                is BaseResult.Success -> {
                    val data = callWorker.data.body
                    BaseResult.Success(data = data)
                }

                else -> BaseResult.Error(code = callWorker.code, message = callWorker.message)
            }
        }
    }

    /**
     * Any Exception is reported under "VEUploadIssue" and turned into null. With Retrofit, null is
     * also returned when the response was not successful, because body() is then null. Callers
     * cannot tell the two cases apart.
     */
    override suspend fun uploadVideoThumbnail(
        url: String,
        body: RequestBody
    ): ResponseBody? {
        return withContext(Dispatchers.IO) {
            try {
                mediaService.uploadVideoThumbnail(url, body).body()
            } catch (e: Exception) {
                CrashReporter.recordMessage("VEUploadIssue", "service uploadVideoThumbnail failed: $e")
                null
            }
        }
    }

    /**
     * Failure handling matches uploadVideoThumbnail: an exception is reported and returns null,
     * and an unsuccessful response also yields null.
     */
    override suspend fun uploadVideoSource(
        url: String,
        body: RequestBody
    ): ResponseBody? {
        return withContext(Dispatchers.IO) {
            try {
                mediaService.uploadVideoSource(url, body).body()
            } catch (e: Exception) {
                CrashReporter.recordMessage("VEUploadIssue", "service uploadVideoSource failed: $e")
                null
            }
        }
    }
}
