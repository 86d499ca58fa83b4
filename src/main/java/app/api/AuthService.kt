/*
 * Declares Retrofit suspend endpoints for authentication and the account. These cover phone-number
 * code sending, validation and existence checks, user creation, lookup and logout, profile
 * deletion, push-token registration, social-token login, and level and achievement reads. Most
 * methods return BaseResponse parsed from the body. sendSms and getLoginStatus return
 * Response<Unit>, so callers see only the HTTP status.
 */
package app.api

import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.response.LevelInfoResponse
import io.ixteto.core.data.model.response.UserResponse
import io.ixteto.core.request.CreateUserRequest
import io.ixteto.core.request.SendOTPRequest
import io.ixteto.core.request.ValidateOTPRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthService {

    /**
     * Both values are joined with nothing between them into one segment. For example, mcc "82" and
     * number "1012345678" give /phone-number/821012345678/check-code.
     */
    @GET("/auth/v1/users/phone-number/{mcc}{phoneNumber}/check-code")
    suspend fun sendOTP(
        @Path("mcc") mcc: String,
        @Path("phoneNumber") phoneNumber: String
    ): BaseResponse<Boolean>

    @POST("/auth/v1/users/phone-number/check")
    suspend fun validateOtp(
        @Body request: ValidateOTPRequest
    ): BaseResponse<Boolean>

    @GET("/auth/v1/users/phone-number/{phoneNumber}/exist")
    suspend fun checkPhoneNumberExistence(
        @Path("phoneNumber") phoneNumber: String,
        @Query("type") phoneNumberRequestType: String
    ): BaseResponse<Boolean>

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * An absolute URL overrides the Retrofit base URL, so this call goes to another host. The auth
     * value is sent exactly as given.
     */
    @POST("https://YOUR_ACCOUNT_ID.api.infobip.com/sms/2/text/advanced")
    suspend fun sendSms(
        @Header("Authorization") auth: String,
        @Body request: SendOTPRequest
    ): Response<Unit>

    @POST("/auth/v1/users")
    suspend fun createUser(
        @Body request: CreateUserRequest
    ): BaseResponse<Int>

    @GET("/auth/v1/users")
    suspend fun getUserInfo(): BaseResponse<UserResponse>

    @POST("/auth/v1/users/logout")
    suspend fun logout(): BaseResponse<Boolean>

    @HTTP(hasBody = true, method = "DELETE", path = "/auth/v1/profiles")
    suspend fun deleteProfiles(
        @Body request: Array<Int>
    ): BaseResponse<Boolean>

    /**
     * Returning Response means a non-2xx status does not throw, so the caller must check the code
     * itself.
     */
    @GET("/auth/v1/users/login")
    suspend fun getLoginStatus(): Response<Unit>

    /**
     * The token travels in the push-token header, not the body.
     */
    @POST("/auth/v1/users/push-token")
    suspend fun pushToken(
        @Header("push-token") fcmToken: String
    ): BaseResponse<Boolean>

    /**
     * The provider token goes in the certification header, and the String body is what the caller
     * receives.
     */
    @POST("/auth/v1/users/line")
    suspend fun loginWithLine(
        @Header("certification") token: String
    ): BaseResponse<String>

    @POST("/auth/v1/users/kakao")
    suspend fun loginWithKakao(
        @Header("certification") token: String
    ): BaseResponse<String>

    @GET("/auth/v1/profiles/achievements")
    suspend fun getActivityStamp(): BaseResponse<List<String>>

    @GET("/auth/v1/create-to-earn")
    suspend fun getLevelInfo(): BaseResponse<LevelInfoResponse>
}
