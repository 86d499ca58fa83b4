/*
 * Declares Retrofit suspend endpoints for the feed. These cover paged feed lists (following, per
 * profile, trending, by hashtag and by sound), single feed lookup, sound info, view-time
 * reporting, and likes and deletes for feeds and replies. They also cover reply creation and
 * paging, tagged and liking profiles, and an upload check. Paged calls send the page as the pageNo
 * query parameter, and every method returns BaseResponse wrapping the parsed body.
 */
package app.api

import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.response.FeedResponse
import io.ixteto.core.data.model.response.ProfileResponse
import io.ixteto.core.data.model.response.RecommendUserResponse
import io.ixteto.core.data.model.response.ReplyResponse
import io.ixteto.core.data.model.response.SendFeedViewTimeResponse
import io.ixteto.core.data.model.response.SoundResponse
import io.ixteto.core.request.CreateReplyRequest
import io.ixteto.core.request.ReportRequest
import io.ixteto.core.request.SendFeedViewTimeRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedService {

    // 팔로우 리스트 피드 조회
    @GET("/resource/v1/feeds/following")
    suspend fun getFollowList(
        @Query("pageNo") index: Int
    ): BaseResponse<List<FeedResponse>>

    // 조회한 프로필에 해당하는 피드 목록 리스트 조회
    @GET("resource/v1/feeds/profile/{profileId}/view-request-type/{profileType}")
    suspend fun getFeedListByProfile(
        @Path("profileId") profileId: Int,
        @Path("profileType") profileType: String,
        @Query("pageNo") pageNo: Int
    ): BaseResponse<List<FeedResponse>>

    // 피드 상세 조회
    @GET("/resource/v1/feeds/{feedId}")
    suspend fun getFeed(
        @Path("feedId") feedId: Int
    ): BaseResponse<FeedResponse>


    // 트렌드 피드 리스트 조회 (최신순)
    @GET("/resource/v1/recommend-feeds/personalize")
    suspend fun getRecentListWithIndex(
        @Query("pageNo") index: Int
    ): BaseResponse<List<FeedResponse>>

    // 트렌드 피드 리스트 조회 (추천순)
    @GET("/resource/v1/recommend-feeds/admin")
    suspend fun getRecommendListWithIndex(
        @Query("pageNo") index: Int
    ): BaseResponse<List<FeedResponse>>

    // 팔로우 할 추천 유저 리스트 조회
    @GET("/resource/v1/celebs")
    suspend fun getRecommendUserList(): BaseResponse<List<RecommendUserResponse>>



    // 해시태그 Id에 해당하는 피드 리스트 가져오기
    @GET("/resource/v1/feeds/hashtags/{id}")
    suspend fun getFeedListByHashTagId(
        @Path("id") id: Int,
        @Query("pageNo") index: Int
    ): BaseResponse<List<FeedResponse>>


    // 사운드 관련 정보 가져오기
    @GET("/resource/v1/sounds/type/{soundType}/{soundId}")
    suspend fun getSoundInfo(
        @Path("soundType") soundType: String,
        @Path("soundId") soundId: Int
    ): BaseResponse<SoundResponse>

    // 사운드 아이디에 해당하는 피드 리스트 Index 포함해서 가져오기
    @GET("/resource/v1/feeds/sound-type/{soundType}/sound-id/{soundId}")
    suspend fun getFeedListBySound(
        @Path("soundType") soundType: String,
        @Path("soundId") soundId: Int,
        @Query("pageNo") index: Int
    ): BaseResponse<List<FeedResponse>>



    /**
     * A path without a leading slash resolves against the base URL's path, while slash-prefixed
     * paths start at the host root. The same applies to reportContent, getFeedListByProfile and
     * both profile lists.
     */
    @POST("resource/v1/feeds/{feedId}/view")
    suspend fun sendFeedViewTime(
        @Path("feedId") feedId: Int,
        @Body request: SendFeedViewTimeRequest
    ): BaseResponse<SendFeedViewTimeResponse>

    @POST("resource/v1/voc/report")
    suspend fun reportContent(
        @Body request: ReportRequest
    ): BaseResponse<Boolean>

    /**
     * Like is a POST and unlike is a DELETE on a sibling path, so the caller must track the
     * current like state to pick the right call.
     */
    @POST("/resource/v1/feeds/{feedId}/like")
    suspend fun postLikeFeed(
        @Path("feedId") feedId: Int
    ): BaseResponse<Boolean>

    @DELETE("/resource/v1/feeds/{feedId}/unlike")
    suspend fun deleteLikeFeed(
        @Path("feedId") feedId: Int
    ): BaseResponse<Boolean>

    /**
     * Differs from deleteLikeFeed only by lacking the /unlike suffix, so a wrong path deletes the
     * feed itself.
     */
    @DELETE("/resource/v1/feeds/{feedId}")
    suspend fun deleteFeed(
        @Path("feedId") feedId: Int
    ): BaseResponse<Boolean>

    /**
     * The reply like and unlike pair mirrors the feed pair, using the POST and DELETE split.
     */
    @POST("/resource/v1/replies/{replyId}/like")
    suspend fun postLikeReply(
        @Path("replyId") replyId: Int
    ): BaseResponse<Boolean>

    @DELETE("/resource/v1/replies/{replyId}/unlike")
    suspend fun deleteLikeReply(
        @Path("replyId") replyId: Int
    ): BaseResponse<Boolean>

    @DELETE("/resource/v1/replies/{replyId}")
    suspend fun deleteReply(
        @Path("replyId") replyId: Int
    ): BaseResponse<Boolean>

    /**
     * Returns an Int body, unlike the Boolean results of the like and delete calls.
     */
    @POST("/resource/v1/replies")
    suspend fun createReply(
        @Body request: CreateReplyRequest
    ): BaseResponse<Int>


    /**
     * Replies are paged per feed with pageNo, the same query name the feed lists use.
     */
    @GET("/resource/v1/replies/feed-id/{feedId}")
    suspend fun getReplyList(
        @Path("feedId") feedId: Int,
        @Query("pageNo") index: Int
    ): BaseResponse<List<ReplyResponse>>


    @GET("resource/v1/feeds/{feedId}/tagged-profiles")
    suspend fun getFeedTaggedProfiles(
        @Path("feedId") feedId: Int
    ): BaseResponse<List<ProfileResponse>>

    @GET("resource/v1/feeds/{feedId}/like-profiles")
    suspend fun getFeedLikedProfiles(
        @Path("feedId") feedId: Int,
        @Query("pageNo") pageNo: Int
    ): BaseResponse<List<ProfileResponse>>

    /**
     * This is the only v2 path here. It takes no arguments and returns a Boolean.
     */
    @GET("/resource/v2/feeds/upload/check")
    suspend fun isCanUploadFeed(): BaseResponse<Boolean>
}
