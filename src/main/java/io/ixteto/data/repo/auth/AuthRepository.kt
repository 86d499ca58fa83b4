package io.ixteto.data.repo.auth

import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.PhoneAuthCredential
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Profile
import io.ixteto.core.data.model.User
import io.ixteto.core.data.model.response.LevelInfoResponse
import io.ixteto.core.data.model.response.ProfileResponse
import java.util.Date
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

/**
 * Results come in two styles: wrapped in BaseResult, or, for overloads taking a callback, reported
 * through the callback.
 */
interface AuthRepository {
    /**
     * isAnonymous, isLoggedIn and userLoginSuccessFlow answer directly, without suspending.
     */
    fun isAnonymous(): Boolean

    fun isLoggedIn(): Boolean

    /**
     * sendOTP yields a Boolean. requestSendOTP also needs the text to send and yields Unit, so the
     * two cannot stand in for each other.
     */
    suspend fun sendOTP(countryCode: String, phoneNumber: String): BaseResult<Boolean>

    suspend fun validateOTP(otp: String): BaseResult<Boolean>

    suspend fun requestSendOTP(phoneNumber: String, countryCode: String, text: String): BaseResult<Unit>

    val userLoginSuccessFlow: Flow<Unit>

    /**
     * Both provider calls take an access token and yield a String wrapped in BaseResult.
     */
    suspend fun getKaKaoFirebaseCredential(accessToken: String): BaseResult<String>

    suspend fun getLINEFirebaseCredential(accessToken: String): BaseResult<String>

    /**
     * getS3UrlForUploadAvatar takes no input. uploadAvatar needs both the upload URL and the image.
     */
    suspend fun getS3UrlForUploadAvatar(): BaseResult<String>

    suspend fun uploadAvatar(url: String, avatar: RequestBody): BaseResult<Unit?>

    suspend fun deleteAvatar(): BaseResult<Boolean>

    /**
     * The callback may be null wherever it appears.
     */
    suspend fun loginAsAnonymous(callback: ((Boolean, Exception?) -> Unit)?)

    /**
     * logout is overloaded. This one takes a callback; the one below reports a Boolean inside
     * BaseResult.
     */
    suspend fun logout(callback: ((Boolean, Exception?) -> Unit)?)

    suspend fun logout(): BaseResult<Boolean>

    suspend fun linkAnonymousWithGoogle(idToken: String, callback: ((Boolean, Exception?) -> Unit)?)

    suspend fun linkAnonymousWithKaoKao(accessToken: String, callback: ((Boolean, Exception?) -> Unit)?)

    suspend fun linkAnonymousWithApple(credential: AuthCredential, callback: ((Boolean, Exception?) -> Unit)?)

    /**
     * Phone linking is overloaded: by verification id and code, or by a ready PhoneAuthCredential.
     */
    suspend fun linkAnonymousWithPhone(verificationId: String, code: String, callback: ((Boolean, Exception?) -> Unit)?)

    suspend fun linkAnonymousWithPhone(credential: PhoneAuthCredential, callback: ((Boolean, Exception?) -> Unit)?)

    suspend fun checkNickname(nickname: String): BaseResult<Boolean>

    /**
     * checkPhoneNumberExistence and checkExistPhoneNumber share one signature, so a caller picks
     * between them by name only.
     */
    suspend fun checkPhoneNumberExistence(phone: String, countryCode: String): BaseResult<Boolean>

    suspend fun checkExistPhoneNumber(countryCode: String, phoneNumber: String): BaseResult<Boolean>

    suspend fun getUserInfo(): BaseResult<User>

    suspend fun updateUserName(name: String): BaseResult<Boolean?>

    suspend fun updateUserIntroduce(introduce: String): BaseResult<Boolean?>

    suspend fun updateUserGender(gender: String): BaseResult<Boolean?>

    suspend fun updateBirthDay(date: Date): BaseResult<Boolean?>

    suspend fun updateUserNickname(nickname: String): BaseResult<Boolean?>

    suspend fun updateUserNameBio(name: String, bio: String): BaseResult<Unit?>

    suspend fun getAllProfiles(): BaseResult<List<Profile>>

    suspend fun getTutorialProfiles(type: String, startProfileNumber: Int): BaseResult<List<Profile>>

    /**
     * All four term flags are plain Booleans, so each always carries true or false. The result is
     * the new profile's id.
     */
    suspend fun createUser(
        nickname: String,
        isOver14Years: Boolean,
        isTermsOfService: Boolean,
        isPrivacyPolicy: Boolean,
        isAdvertisePush: Boolean,
    ): BaseResult<Int>

    suspend fun getActivityStamp(): BaseResult<List<String>?>

    suspend fun updateUserUrls(urls: List<String>): BaseResult<Boolean?>

    suspend fun getLevelInfo(): BaseResult<LevelInfoResponse?>

    suspend fun pushToken(deviceToken: String): BaseResult<Boolean?>

    suspend fun deleteUser(profileId: Int): BaseResult<Boolean>

    /**
     * The token may be null in both saveUser overloads.
     */
    suspend fun saveUser(token: String?, callback: ((Boolean, Exception?) -> Unit)?)

    suspend fun saveUser(token: String?): BaseResult<ProfileResponse>

    /**
     * sendLogin requires a ProfileResponse but, like saveUser, allows a null token and callback.
     */
    suspend fun sendLogin(profileResponse: ProfileResponse, token: String?, callback: ((Boolean, Exception?) -> Unit)?)

    suspend fun sendLogin(profileResponse: ProfileResponse, token: String?): BaseResult<Unit>
}
