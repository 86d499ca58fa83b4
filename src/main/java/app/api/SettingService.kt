/*
 * Retrofit interface for account settings. It covers block lists and block or unblock by profile
 * id, Q&A listing, types and creation, and advertise popup state. It also handles TV auth code,
 * language code, push and feed view options. Several pairs share one path and differ only by HTTP
 * method. Most writes return BaseResponse<Boolean>, but createQna returns a String.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.QnaResponse
import io.ixteto.core.data.model.TypeResponse
import io.ixteto.core.data.model.response.BlockUser
import io.ixteto.core.request.CreateQnaRequest
import io.ixteto.core.request.FeedViewOptionRequest
import io.ixteto.core.request.MarketingPushRequest
import io.ixteto.core.request.SystemPushRequest

interface SettingService {
    @GET("/resource/v1/blocks")
    suspend fun getBlockUsers(): BaseResponse<List<BlockUser>>

    /**
     * Block and unblock take an Int profile id and use different path suffixes, not different
     * methods on one path.
     */
    @POST("/resource/v1/blocks/{profileId}/block")
    suspend fun postBlockUser(@Path("profileId") profileId: Int): BaseResponse<Boolean>

    @DELETE("/resource/v1/blocks/{profileId}/unblock")
    suspend fun deleteBlockUser(@Path("profileId") profileId: Int): BaseResponse<Boolean>

    /**
     * GET lists Q&A entries, and POST to the same path creates one from a CreateQnaRequest body.
     */
    @GET("/resource/v1/voc/qna")
    suspend fun getQnaList(): BaseResponse<List<QnaResponse>>

    @GET("/config/v1/assets/qna")
    suspend fun getQnaTypes(): BaseResponse<List<TypeResponse>>

    @POST("/resource/v1/voc/qna")
    suspend fun createQna(@Body request: CreateQnaRequest): BaseResponse<String>

    /**
     * GET reads the popup flag, and POST to the same path sends day as a query parameter, e.g.
     * ?day=7, with no body.
     */
    @GET("/auth/v1/users/advertise-push/popup")
    suspend fun getAdvertisePopup(): BaseResponse<Boolean>

    @POST("/auth/v1/users/advertise-push/popup")
    suspend fun updateAdvertisePopup(@Query("day") day: Int): BaseResponse<Boolean>

    @GET("/auth/v1/users/tv-auth-code")
    suspend fun getTvAuthCode(): BaseResponse<String>

    /**
     * Sends no body or parameters.
     */
    @POST("/auth/v1/users/language-code")
    suspend fun postLanguageCode(): BaseResponse<Boolean>

    @POST("/auth/v1/users/advertise-push")
    suspend fun updateMarketingPush(
        @Body request: MarketingPushRequest
    ): BaseResponse<Boolean>

    @POST("/auth/v1/profiles/push")
    suspend fun sendSystemPush(@Body request: SystemPushRequest): BaseResponse<Boolean>

    @POST("/auth/v1/profiles/feed-view-option")
    suspend fun updateFeedViewOption(
        @Body request: FeedViewOptionRequest
    ): BaseResponse<Boolean>
}
