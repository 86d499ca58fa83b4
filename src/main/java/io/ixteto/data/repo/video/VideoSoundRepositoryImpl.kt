/*
 * Supports the video and sound features. The camera-facing flag is read from and written to
 * SecurePreferences, and every network call runs on the IO dispatcher. Query methods return
 * BaseResult, either from private suspend helpers or from one-shot callable objects that are built
 * with this repository and the argument and then invoked in place. The internal extensions turn
 * raw BaseResponse bodies into domain models and keep the header as it is. downloadMusic returns
 * the raw body and lets exceptions through, while the two upload methods catch Exception, report
 * it to CrashReporter and return null.
 */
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
import io.ixteto.data.repo.remote.response.toSound
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Url

class VideoSoundRepositoryImpl(
    val service: SoundApi,
    private val secureSharedPref: SecurePreferences,
    val mediaService: VideoApi
) : VideoSoundRepository {

    /**
     * A null body turns into false, so a Boolean body is always present after this call. The
     * header is passed through unchanged.
     */
    internal fun BaseResponse<Boolean>.toBaseBoolean(): BaseResponse<Boolean> =
        BaseResponse(header = header, body = body ?: false)

    /**
     * A null list stays null and does not become an empty list. An empty list maps to an empty
     * list, and map keeps the element order.
     */
    internal fun BaseResponse<List<SoundResponse>>.toBaseListSound(): BaseResponse<List<Sound>> =
        BaseResponse(header = header, body = body?.map { it.toSound() })

    internal fun BaseResponse<UploadVideoResponse>.toBaseUpload(): BaseResponse<UploadVideo> =
        BaseResponse(header = header, body = body?.toUploadVideo())

    /**
     * Each element goes through HashtagMapper once, in list order, rather than through an
     * extension function.
     */
    internal fun BaseResponse<List<HashtagResponse>>.toBaseListHashTag(): BaseResponse<List<HashTag>> =
        BaseResponse(header = header, body = body?.map { HashtagMapper.toHashTag(it) })

    internal fun BaseResponse<List<ProfileResponse>>.toBaseListProfile(): BaseResponse<List<Profile>> =
        BaseResponse(header = header, body = body?.map { it.toProfile() })


    override fun isFrontCamera(): Boolean {
        // The value is read from SecurePreferences on every call with no cache in between, so a
        // change made by setFrontCamera shows up on the next read.
        return secureSharedPref.isFrontCamera
    }

    override fun setFrontCamera(front: Boolean) {
        secureSharedPref.isFrontCamera = front
    }

    override suspend fun getSoundCategories(): BaseResult<List<SoundCategory>> =
        withContext(Dispatchers.IO) { getSoundCategoriesSuspendLambda() }

    override suspend fun getRecommendSounds(pageNo: Int): BaseResult<List<Sound>> =
        withContext(Dispatchers.IO) { getRecommendSoundsSuspendLambda(pageNo) }

    override suspend fun getEditorPickSounds(): BaseResult<List<Sound>> =
        withContext(Dispatchers.IO) { getEditorPickSoundsSuspendLambda() }

    override suspend fun getSoundsByCategoryId(categoryId: Int): BaseResult<List<Sound>> =
        withContext(Dispatchers.IO) { getSoundsByCategoryIdSuspendLambda(categoryId) }

    override suspend fun getSoundsByKeyword(keyword: String): BaseResult<List<Sound>> =
        withContext(Dispatchers.IO) { OtherProfileCheatListener(this@VideoSoundRepositoryImpl, keyword)() }

    override suspend fun searchProfiles(keyword: String): BaseResult<List<Profile>> =
        withContext(Dispatchers.IO) { OtherProfileShimmerItem(this@VideoSoundRepositoryImpl, keyword)() }

    override suspend fun searchHashTag(keyword: String): BaseResult<List<HashTag>> =
        withContext(Dispatchers.IO) { DeleteAllLinksAction(this@VideoSoundRepositoryImpl, keyword)() }

    /**
     * Not wrapped in a BaseResult, so any exception from the service reaches the caller. The full
     * url is written to the debug log.
     */
    override suspend fun downloadMusic(
        @Url url: String,
        cookie: String
    ): ResponseBody {
        // The log call runs on the caller's dispatcher before the switch to IO, and it runs even
        // when the download later fails.
        Timber.d("TEST_DOWNLOAD_MUSIC: url: $url")
        return withContext(Dispatchers.IO) {
            // The cookie goes to the helper together with the url. Any exception from the helper
            // reaches the caller, because nothing catches it.
            downloadMusicSuspendLambda(url, cookie)
        }
    }

    override suspend fun modifyVideo(request: UploadVideoRequest): BaseResult<Boolean> =
        withContext(Dispatchers.IO) { LinksAction(this@VideoSoundRepositoryImpl, request)() }

    override suspend fun uploadVideo(request: UploadVideoRequest): BaseResult<UploadVideo> =
        withContext(Dispatchers.IO) { LinkAction(this@VideoSoundRepositoryImpl, request)() }

    override suspend fun uploadVideoThumbnail(
        url: String,
        body: RequestBody
    ): ResponseBody? {
        return withContext(Dispatchers.IO) {
            try {
                // Retrofit's body() returns null for an unsuccessful HTTP response. A null result
                // can therefore mean either a caught exception or a reply that was not a success.
                mediaService.uploadVideoThumbnail(url, body).body()
            } catch (e: Exception) {
                // The report holds the exception's toString, which is its class name and message.
                // The exception is not rethrown, so callers only ever see null.
                CrashReporter.recordMessage("VEUploadIssue", "service uploadVideoThumbnail failed: $e")
                null
            }
        }
    }

    override suspend fun uploadVideoSource(
        url: String,
        body: RequestBody
    ): ResponseBody? {
        return withContext(Dispatchers.IO) {
            try {
                mediaService.uploadVideoSource(url, body).body()
            } catch (e: Exception) {
                // This follows the same pattern as the thumbnail upload, but the message names
                // uploadVideoSource so the two failures can be told apart in reports.
                CrashReporter.recordMessage("VEUploadIssue", "service uploadVideoSource failed: $e")
                null
            }
        }
    }
}
