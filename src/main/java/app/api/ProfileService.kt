/*
 * Retrofit interface for profile, follow and user-detail endpoints. Read calls fetch one profile
 * by id or nickname, all profiles, or paged follower, following and tutorial lists. Write calls
 * mostly POST a typed request body and return BaseResponse<Boolean>. Paths starting with '/'
 * resolve from the host root, and the others resolve from the base URL's path. The two forms
 * therefore reach the same place only when the base URL has no path.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.response.FollowResponse
import io.ixteto.core.data.model.response.ProfileResponse
import io.ixteto.core.request.ApplyForOfficialRequest
import io.ixteto.core.request.CreatePrivacyRequest
import io.ixteto.core.request.UpdateUserBirthDayRequest
import io.ixteto.core.request.UpdateUserGenderRequest
import io.ixteto.core.request.UpdateUserIntroduceRequest
import io.ixteto.core.request.UpdateUserNameBioRequest
import io.ixteto.core.request.UpdateUserNameRequest
import io.ixteto.core.request.UpdateUserNicknameRequest

interface ProfileService {
    @GET("/auth/v1/profiles")
    suspend fun getMyProfile(): BaseResponse<ProfileResponse>

    /**
     * Here the id is a String inserted into the path. The follow calls below take Int ids instead.
     */
    @GET("auth/v1/profiles/{profileId}")
    suspend fun getProfile(@Path("profileId") profileId: String): BaseResponse<ProfileResponse>

    @GET("/auth/v1/profiles/all")
    suspend fun getAllProfiles(): BaseResponse<List<ProfileResponse>>

    /**
     * POST and DELETE share the thumbnail-url path. POST returns a String, while DELETE returns a
     * Boolean.
     */
    @POST("/auth/v1/profiles/thumbnail-url")
    suspend fun getS3UrlForUploadAvatar(): BaseResponse<String>

    @DELETE("/auth/v1/profiles/thumbnail-url")
    suspend fun deleteAvatar(): BaseResponse<Boolean>

    /**
     * The nickname is URL-encoded into one path segment. For example, "a/b" is sent as "a%2Fb", so
     * it cannot add extra segments.
     */
    @GET("auth/v1/profiles/nickname/{nickname}")
    suspend fun getProfileByNickname(
        @Path("nickname") nickname: String
    ): BaseResponse<ProfileResponse>

    @POST("/resource/v1/follows/{profileId}/request")
    suspend fun requestFollow(@Path("profileId") profileId: Int): BaseResponse<FollowResponse>

    /**
     * The parameter is named followerProfileId but binds to the {profileId} placeholder. The same
     * holds for acceptFollowRequest.
     */
    @DELETE("resource/v1/follows/{profileId}/cut-follow")
    suspend fun refuseFollowRequest(@Path("profileId") followerProfileId: Int): BaseResponse<Boolean>

    @POST("resource/v1/follows/{profileId}/accept")
    suspend fun acceptFollowRequest(@Path("profileId") followerProfileId: Int): BaseResponse<Boolean>

    @DELETE("resource/v1/follows/{profileId}/request")
    suspend fun deleteFollowRequest(@Path("profileId") profileId: Int): BaseResponse<Boolean>

    @DELETE("/resource/v1/follows/{profileId}/unfollow")
    suspend fun unFollowProfile(@Path("profileId") profileId: Int): BaseResponse<Boolean>

    /**
     * Both query values are sent as integers. For example, getFollowers(12, 1, 0) requests
     * resource/v1/follows/12/follower?isBothFollow=1&pageNo=0.
     */
    @GET("resource/v1/follows/{profileId}/follower")
    suspend fun getFollowers(
        @Path("profileId") profileId: Int,
        @Query("isBothFollow") isBothFollow: Int,
        @Query("pageNo") pageNo: Int
    ): BaseResponse<List<ProfileResponse>>

    @GET("resource/v1/follows/{profileId}/following")
    suspend fun getFollowing(
        @Path("profileId") profileId: Int,
        @Query("isBothFollow") isBothFollow: Int,
        @Query("pageNo") pageNo: Int,
    ): BaseResponse<List<ProfileResponse>>

    /**
     * Uses the same nickname path as getProfileByNickname with a /check suffix, and returns a
     * Boolean instead of a profile.
     */
    @GET("/auth/v1/profiles/nickname/{nickname}/check")
    suspend fun checkNickname(
        @Path("nickname") nickname: String
    ): BaseResponse<Boolean>

    @POST("/auth/v1/profiles/nickname")
    suspend fun updateNickname(
        @Body request: UpdateUserNicknameRequest
    ): BaseResponse<Boolean>

    @POST("/auth/v1/profiles/name")
    suspend fun updateName(
        @Body request: UpdateUserNameRequest
    ): BaseResponse<Boolean>

    @POST("/auth/v1/profiles/introduce")
    suspend fun updateIntroduce(
        @Body request: UpdateUserIntroduceRequest
    ): BaseResponse<Boolean>

    @POST("/auth/v1/profiles/name-and-introduce")
    suspend fun updateNameAndIntroduce(@Body request: UpdateUserNameBioRequest): BaseResponse<Boolean>

    @POST("/auth/v1/profiles/apply-creator")
    suspend fun applyForCreator(): BaseResponse<Boolean>

    /**
     * The body is the list itself, not a wrapper object. With a JSON converter, ["x","y"] is sent
     * as a bare array.
     */
    @POST("/auth/v1/profiles/link-urls")
    suspend fun updateLinkUrls(@Body request: List<String>): BaseResponse<Boolean>

    @DELETE("/auth/v1/profiles/link-urls")
    suspend fun deleteLinkUrls(): BaseResponse<Boolean>

    /**
     * OFFICIAL is fixed in the path, so this call applies only for that single type.
     */
    @POST("/auth/v1/profiles/apply-celeb/OFFICIAL")
    suspend fun applyForOfficial(
        @Body request: ApplyForOfficialRequest
    ): BaseResponse<Boolean>

    @POST("/auth/v1/profiles/public")
    suspend fun createPrivacy(
        @Body request: CreatePrivacyRequest
    ): BaseResponse<Boolean>

    /**
     * The phone number is URL-encoded into the path segment and is not sent as a query parameter.
     */
    @GET("/auth/v1/users/phone-number/{phone_number}/exist")
    suspend fun checkPhoneNumberExists(
        @Path("phone_number") phoneNumber: String
    ): BaseResponse<Boolean>

    /**
     * Paged keyword search. Both values go into the query string, e.g. searchKeyword=abc&pageNo=2.
     */
    @GET("resource/v1/search/tutorial/profiles")
    suspend fun getTutorialProfiles(
        @Query("searchKeyword") keyword: String,
        @Query("pageNo") pageNo: Int
    ): BaseResponse<List<ProfileResponse>>

    /**
     * Gender and birth updates post to the users resource rather than profiles, unlike the name
     * and introduce updates above.
     */
    @POST("/auth/v1/users/gender-type")
    suspend fun updateGender(
        @Body request: UpdateUserGenderRequest
    ): BaseResponse<Boolean>

    @POST("/auth/v1/users/birth")
    suspend fun updateBirthDay(@Body request: UpdateUserBirthDayRequest): BaseResponse<Boolean>

}
