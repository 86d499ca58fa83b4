/*
 * Retrofit interface for sound lookup used alongside hashtag and profile search. It lists sounds
 * by keyword, by category id, as editor picks, or as a paged recommendation list, and lists the
 * categories themselves. It can also post an UploadVideoRequest to the feed modify path. None of
 * its paths start with '/', so all resolve under the base URL's path.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.response.HashtagResponse
import io.ixteto.core.data.model.response.MusicCategoryResponse
import io.ixteto.core.data.model.response.ProfileResponse
import io.ixteto.core.data.model.response.SoundResponse
import io.ixteto.core.request.UploadVideoRequest

interface SoundApi {
    @GET("resource/v1/search/sounds")
    suspend fun getSoundsByKeyword(@Query("searchKeyword") keyword: String): BaseResponse<List<SoundResponse>>

    /**
     * The category id is an Int taken from getMusicCategories results, and it is inserted into the
     * path.
     */
    @GET("resource/v1/sounds/categories/{categoryId}")
    suspend fun getSoundsByCategoryId(@Path("categoryId") categoryId: Int): BaseResponse<List<SoundResponse>>

    @GET("resource/v1/sounds/editor-pick")
    suspend fun getEditorPickSounds(): BaseResponse<List<SoundResponse>>

    /**
     * Only this list is paged. The other sound lists take no page number.
     */
    @GET("resource/v1/sounds/recommends")
    suspend fun getRecommendSounds(@Query("pageNo") pageNo: Int): BaseResponse<List<SoundResponse>>

    @GET("resource/v1/sounds/categories")
    suspend fun getMusicCategories(): BaseResponse<List<MusicCategoryResponse>>

    @GET("resource/v1/search/hashtags")
    suspend fun searchHashTag(@Query("searchKeyword") keyword: String): BaseResponse<List<HashtagResponse>>

    @GET("resource/v1/search/profiles")
    suspend fun searchProfiles(@Query("searchKeyword") keyword: String): BaseResponse<List<ProfileResponse>>

    /**
     * Takes the same UploadVideoRequest type as VideoApi.uploadVideo but posts it to
     * resource/v2/feeds/modify and returns only a Boolean.
     */
    @POST("resource/v2/feeds/modify")
    suspend fun modifyVideo(@Body request: UploadVideoRequest): BaseResponse<Boolean>
}
