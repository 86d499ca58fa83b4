/*
 * Declares the video and sound data operations: hashtag and profile search, thumbnail and source
 * uploads, video upload and edit, sound lookup, music download, and a front-camera flag. Most
 * members suspend and return a BaseResult, which callers check for Success, SuccessNoData or
 * Failure.
 */
package io.ixteto.data.repo.video

import retrofit2.http.Url
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.HashTag
import io.ixteto.core.data.model.Profile
import io.ixteto.core.data.model.Sound
import io.ixteto.core.data.model.SoundCategory
import io.ixteto.core.data.model.UploadVideo
import io.ixteto.core.request.UploadVideoRequest
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface VideoSoundRepository {
    suspend fun searchHashTag(keyword: String): BaseResult<List<HashTag>>
    suspend fun searchProfiles(keyword: String): BaseResult<List<Profile>>
    /**
     * The thumbnail and source uploads return the raw body, which may be null, instead of a
     * BaseResult.
     */
    suspend fun uploadVideoThumbnail(url: String, body: RequestBody): ResponseBody?
    suspend fun uploadVideoSource(url: String, body: RequestBody): ResponseBody?
    suspend fun uploadVideo(request: UploadVideoRequest): BaseResult<UploadVideo>
    suspend fun modifyVideo(request: UploadVideoRequest): BaseResult<Boolean>
    suspend fun getSoundsByCategoryId(categoryId: Int): BaseResult<List<Sound>>
    suspend fun getSoundCategories(): BaseResult<List<SoundCategory>>

    suspend fun getSoundsByKeyword(keyword: String): BaseResult<List<Sound>>

    suspend fun getEditorPickSounds(): BaseResult<List<Sound>>

    suspend fun getRecommendSounds(pageNo: Int): BaseResult<List<Sound>>

    /**
     * The download returns a non-null raw body, so a missing body surfaces as a thrown exception.
     */
    suspend fun downloadMusic(@Url url: String, cookie: String): ResponseBody

    /**
     * The two camera-flag members are the only ones that do not suspend.
     */
    fun isFrontCamera(): Boolean

    fun setFrontCamera(front: Boolean)
}
