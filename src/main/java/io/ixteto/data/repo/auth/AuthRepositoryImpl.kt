/*
 * Implements the auth repository on top of Firebase Authentication and the app's HTTP services.
 * Anonymous, Google, Apple and phone sign-ins all pass through getFirebaseAuthListener. That
 * listener turns a finished sign-in into an ID token, hands it to loginSuccess on the application
 * scope, and reports failures through an optional (Boolean, Exception?) callback. Most other
 * members are suspend functions that run one helper or service call on the injected dispatcher via
 * withContext and return a BaseResult. All members share one lazily created FirebaseAuth instance.
 * Callback-style logout clears local state and then signs in anonymously again.
 */
package io.ixteto.data.repo.auth

import com.squareup.moshi.Types
import app.view.effects.ConfigHolder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import retrofit2.HttpException
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Profile
import io.ixteto.core.data.model.User
import io.ixteto.core.data.model.response.LevelInfoResponse
import io.ixteto.core.data.model.response.ProfileResponse
import io.ixteto.data.repo.local.secure.SecurePreferences
import java.io.IOException
import java.net.UnknownHostException
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.api.AuthService
import app.api.ProfileService
import app.api.UploadService
import app.prefs2.AuthLocalRepo
import app.feed.mapper.ProfileMapper
import okhttp3.RequestBody

/**
 * Every dependency is injected. The dispatcher decides where the withContext-wrapped calls run,
 * and appScope runs login work that must outlive the caller.
 */
class AuthRepositoryImpl(
    internal val authService: AuthService,
    internal val profileService: ProfileService,
    internal val uploadService: UploadService,
    private val dispatcher: CoroutineDispatcher,
    internal val authLocalRepo: AuthLocalRepo,
    internal val appScope: CoroutineScope,
    internal val profileMapper: ProfileMapper,
    private val pref: SecurePreferences,
) : AuthRepository {

    /**
     * Creation waits until the first member touches Firebase, so building the repository does not
     * initialise FirebaseAuth. Kotlin's default lazy is synchronized, so every thread sees the
     * same instance.
     */
    internal val _firebaseAuth: FirebaseAuth by lazy {
        FirebaseAuth.getInstance()
    }

    /**
     * There is no replay and one extra buffer slot. A tryEmit can succeed once without suspending
     * while subscribers are slow, and an emission made with no subscribers is simply dropped.
     */
    internal val _userLoginSuccessFlow = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1
    )
    /**
     * Outside code receives a read-only view and cannot emit into the flow.
     */
    override val userLoginSuccessFlow: Flow<Unit> = _userLoginSuccessFlow.asSharedFlow()


    // Links the credential to the current user (if any), then fetches an ID token and finishes the login with it.
    internal fun getFirebaseAuthListener(
        callback: ((Boolean, Exception?) -> Unit)?,
        credential: AuthCredential? = null,
    ) = OnCompleteListener<AuthResult> { task ->
        if (credential != null) {
            // The Task returned by linkWithCredential is not observed, so the checks below run
            // without waiting for it.
            _firebaseAuth.currentUser?.linkWithCredential(credential)
        }
        if (!task.isSuccessful) {
            // A failed sign-in forwards Firebase's exception, and no token is requested.
            callback?.invoke(false, task.exception)
            return@OnCompleteListener
        }
        // A successful task can still lack a user. Because Task.getException is null on success,
        // the callback then receives (false, null).
        val user = task.result.user ?: run {
            callback?.invoke(false, task.exception)
            return@OnCompleteListener
        }
        // Passing false returns the cached ID token unless it has expired, rather than forcing a
        // refresh from the server.
        user.getIdToken(false)
            .addOnCompleteListener(OnCompleteListener<GetTokenResult> { tokenTask ->
                if (!tokenTask.isSuccessful) {
                    callback?.invoke(false, tokenTask.exception)
                    return@OnCompleteListener
                }
                // As with the user above, a successful token task with no token string reports
                // (false, null).
                val token = tokenTask.result.token ?: run {
                    callback?.invoke(false, tokenTask.exception)
                    return@OnCompleteListener
                }
                // This listener runs on a Firebase callback outside any coroutine. By now the
                // sign-in method that registered it has already returned, so the suspend login
                // work is launched on the application scope.
                appScope.launch(
                    block = { loginSuccess(this@AuthRepositoryImpl, user, token, callback) }
                )
            })
    }

    /**
     * The withContext lambda's receiver is the CoroutineScope, which is why this and
     * this@AuthRepositoryImpl are both passed to the helper.
     */
    override suspend fun checkExistPhoneNumber(
        phoneNumber: String,
        countryCode: String,
    ): BaseResult<Boolean> = withContext(
        dispatcher,
        { PhoneLookupCoroutine(this, this@AuthRepositoryImpl, countryCode, phoneNumber) }
    )


    override suspend fun checkNickname(nickname: String): BaseResult<Boolean> = withContext(
        dispatcher,
        { CheckNicknameCall(nickname) }
    )

    override suspend fun checkPhoneNumberExistence(
        phone: String,
        countryCode: String,
    ): BaseResult<Boolean> = withContext(
        dispatcher,
        { CheckPhoneNumberCall(phone, countryCode) }
    )

    override suspend fun createUser(
        nickname: String,
        isOver14Years: Boolean,
        isTermsOfService: Boolean,
        isPrivacyPolicy: Boolean,
        isAdvertisePush: Boolean,
    ): BaseResult<Int> = withContext(
        dispatcher,
        { CreateUserCall(
            nickname,
            isOver14Years,
            isTermsOfService,
            isPrivacyPolicy,
            isAdvertisePush
        ) }
    )

    override suspend fun deleteAvatar(): BaseResult<Boolean> = withContext(
        dispatcher,
        { profileService.deleteAvatarCoroutine() }
    )

    override suspend fun deleteUser(profileId: Int): BaseResult<Boolean> {
        return withContext(
            dispatcher, {
                authService.fetchProfileCoroutine(profileId)
            }
        )
    }

    override suspend fun getActivityStamp(): BaseResult<List<String>?> = withContext(
        dispatcher, { authService.activityStampCoroutine() }
    )

    override suspend fun getAllProfiles(): BaseResult<List<Profile>> = withContext(
        dispatcher,
        { fetchProfiles(this@AuthRepositoryImpl) }
    )

    override suspend fun getKaKaoFirebaseCredential(accessToken: String): BaseResult<String> =
        withContext(
            dispatcher, { validateToken(this@AuthRepositoryImpl, accessToken) }
        )

    override suspend fun getLINEFirebaseCredential(accessToken: String): BaseResult<String> =
        withContext(
            dispatcher, { fetchToken(accessToken) }
        )

    override suspend fun getLevelInfo(): BaseResult<LevelInfoResponse?> = withContext(
        dispatcher,
        { levelInfo() }
    )

    override suspend fun getS3UrlForUploadAvatar(): BaseResult<String> = withContext(
        dispatcher,
        { fetchAvatarUploadUrl() }
    )

    override suspend fun getTutorialProfiles(
        type: String,
        startProfileNumber: Int,
    ): BaseResult<List<Profile>> = withContext(
        dispatcher,
        { fetchTutorialProfiles(
            type, startProfileNumber
        ) }
    )

    override suspend fun getUserInfo(): BaseResult<User> = withContext(
        dispatcher,
        { fetchUserInfo() }
    )

    override fun isAnonymous(): Boolean {
        // This is true only when a user exists and is anonymous. With no signed-in user, both this
        // and isLoggedIn return false.
        return _firebaseAuth.currentUser?.isAnonymous == true
    }

    override fun isLoggedIn(): Boolean {
        // This is true only for a non-anonymous current user. A null user gives null, which does
        // not equal false.
        return _firebaseAuth.currentUser?.isAnonymous == false
    }

    override suspend fun linkAnonymousWithApple(
        credential: AuthCredential, callback: ((Boolean, Exception?) -> Unit)?,
    ) {
        // The Apple credential is used for sign-in and is also passed to the listener for linking.
        _firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener(getFirebaseAuthListener(callback, credential))
    }

    override suspend fun linkAnonymousWithGoogle(idToken: String, callback: ((Boolean, Exception?) -> Unit)?) {
        // Only the Google ID token is used, and the access-token argument is null.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        _firebaseAuth.signInWithCredential(credential).addOnCompleteListener(
            getFirebaseAuthListener(callback, credential)
        )
    }

    /**
     * The callback is handed to the Kakao helper, which decides when and how it is invoked.
     */
    override suspend fun linkAnonymousWithKaoKao(accessToken: String, callback: ((Boolean, Exception?) -> Unit)?) {
        withContext(
            dispatcher,
            { KakaoLoginContinuation(
                this@AuthRepositoryImpl, accessToken, callback
            ) }
        )
    }

    override suspend fun linkAnonymousWithPhone(
        credential: PhoneAuthCredential, callback: ((Boolean, Exception?) -> Unit)?,
    ) {
        _firebaseAuth.signInWithCredential(credential).addOnCompleteListener(
            getFirebaseAuthListener(callback, credential)
        )
    }

    override suspend fun linkAnonymousWithPhone(
        verificationId: String,
        code: String,
        callback: ((Boolean, Exception?) -> Unit)?,
    ) {
        // The credential is built from the verification ID and the SMS code. A wrong code shows up
        // as a failed sign-in task, which reaches the callback as (false, exception).
        val credential = PhoneAuthProvider.getCredential(verificationId, code)
        _firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener(getFirebaseAuthListener(callback, credential))
    }

    override suspend fun loginAsAnonymous(callback: ((Boolean, Exception?) -> Unit)?) {
        // No credential is passed, so the listener attempts no link and only fetches the token and
        // logs in.
        _firebaseAuth.signInAnonymously()
            .addOnCompleteListener(getFirebaseAuthListener(callback))
    }

    override suspend fun logout(callback: ((Boolean, Exception?) -> Unit)?) {
        // The language is read before clearPref wipes the secure preferences, so it can be
        // restored afterwards.
        val languageCode = pref.language
        pref.clearPref()
        _firebaseAuth.signOut()
        authLocalRepo.setCachingMyProfile(null)
        // The cached profile id is reset to 0, the same moment the cached profile is set to null.
        authLocalRepo.setCachingProfileId(0)
        // The chosen language survives the logout
        if (languageCode.isNotBlank()) {
            pref.language = languageCode
        }
        // The callback reports the outcome of this new anonymous sign-in, not of the sign-out.
        loginAsAnonymous(callback)
    }

    override suspend fun logout(): BaseResult<Boolean> = withContext(
        dispatcher, { LogoutCoroutine(this@AuthRepositoryImpl)() }
    )

    override suspend fun pushToken(deviceToken: String): BaseResult<Boolean?> {
        // Unlike the other calls, this request runs in the caller's context rather than being
        // moved onto the injected dispatcher.
        try {
            val response = authService.pushToken(deviceToken)
            // A missing header counts as a failure, just like an explicit isSuccess of false.
            if (response.header?.isSuccess != true) {
                return BaseResult.Failure(ResponseException.from(response))
            }
            val data = response.body
            // A successful response with a null body becomes SuccessNoData instead of
            // Success(null).
            return if (data != null) {
                BaseResult.Success(data)
            } else {
                BaseResult.SuccessNoData
            }
        } catch (e404: UnknownHostException) {
            return BaseResult.Failure(ResponseException.from("404", e404.message))

        } catch (ce: CancellationException) {
            // Cancellation is rethrown so it propagates to the coroutine rather than being turned
            // into a Failure. It must be caught before the Throwable branch.
            throw ce
        } catch (ex: Throwable) {
            when (ex) {
                is IOException -> {
                    // Other I/O errors keep their own exception and do not receive the "404" code.
                    return BaseResult.Failure(ResponseException.from(ex))
                }

                is HttpException  -> {
                    // Read the server's error from the error body; fall back to the HTTP error itself
                    try {
                        // A missing error body becomes an empty string. Moshi throws on empty
                        // input, so that case falls through to the catch below and wraps the
                        // HttpException instead.
                        val body = ex.response()?.errorBody()?.string().orEmpty()
                        // A parameterized type is needed because BaseResponse's String type
                        // argument is erased at runtime. Without it, the adapter could not be
                        // asked for BaseResponse<String>.
                        val type = Types.newParameterizedType(BaseResponse::class.java, String::class.java)
                        val adapter = ConfigHolder.builtConfig.adapter<BaseResponse<String>>(type)
                        val parsed = adapter.fromJson(body)
                        return BaseResult.Failure(ResponseException.from(parsed))
                    } catch (inner: Exception) {
                        // Any failure while reading or parsing the error body is reported as the
                        // original HTTP error.
                        return BaseResult.Failure(ResponseException.from(ex))
                    }
                }

                else -> {
                    // Errors that are neither I/O nor HTTP are wrapped as they are.
                    return BaseResult.Failure(ResponseException.from(ex))
                }

            }
        }
    }

    override suspend fun requestSendOTP(
        phoneNumber: String,
        countryCode: String,
        text: String,
    ): BaseResult<Unit> = withContext(
        dispatcher,
        { SendOtpCoroutine(countryCode, phoneNumber, text, this@AuthRepositoryImpl)() }
    )

    /**
     * The callback overload hands both the token and the callback to the profile login helper. The
     * overload below returns a BaseResult instead.
     */
    override suspend fun saveUser(token: String?, callback: ((Boolean, Exception?) -> Unit)?) {
        withContext(
            dispatcher,
            { ProfileLoginCoroutine(this, this@AuthRepositoryImpl, token, callback) }
        )
    }

    override suspend fun saveUser(token: String?): BaseResult<ProfileResponse> = withContext(
        dispatcher, { ProfileFetchCoroutine(this, this@AuthRepositoryImpl) }
    )

    override suspend fun sendLogin(
        profileResponse: ProfileResponse,
        token: String?,
        callback: ((Boolean, Exception?) -> Unit)?,
    ) {
        withContext(
            dispatcher,
            { loginCoroutine(authService, profileResponse, callback, token) }
        )
    }

    override suspend fun sendLogin(profileResponse: ProfileResponse, token: String?): BaseResult<Unit> =(
        withContext(
        dispatcher,
        { authService.authStatusCoroutine() }
    ))

    override suspend fun sendOTP(countryCode: String, phoneNumber: String): BaseResult<Boolean> =
            withContext(
        dispatcher,
        { sendOtp(this@AuthRepositoryImpl, countryCode, phoneNumber) }
    )

    override suspend fun updateBirthDay(date: Date): BaseResult<Boolean?> = withContext(
        dispatcher,
        { updateBirthDay(this@AuthRepositoryImpl, date) }
    )

    override suspend fun updateUserGender(gender: String): BaseResult<Boolean?> = withContext(
        dispatcher,
        { updateGender(gender) }
    )

    override suspend fun updateUserIntroduce(introduce: String): BaseResult<Boolean?> =
            withContext(
        dispatcher,
        { updateIntroduce(introduce) }
    )

    override suspend fun updateUserName(name: String): BaseResult<Boolean?> = withContext(
        dispatcher,
        { updateName(name) }
    )

    override suspend fun updateUserNameBio(name: String, bio: String): BaseResult<Unit?> =
        withContext(
            dispatcher, { UpdateUserNameBio(name, bio) }
        )

    override suspend fun updateUserNickname(nickname: String): BaseResult<Boolean?> = withContext(
        dispatcher,
        { UpdateUserNickname(nickname) }
    )

    override suspend fun updateUserUrls(urls: List<String>): BaseResult<Boolean?> = withContext(
        dispatcher,
        { FetchProfilesContinuation2(this@AuthRepositoryImpl, urls) }
    )

    /**
     * The upload target URL and the request body are passed to the helper unchanged.
     */
    override suspend fun uploadAvatar(url: String, avatar: RequestBody): BaseResult<Unit?> =
        withContext(
            dispatcher,
            { UploadFileContinuation(
                this@AuthRepositoryImpl, url, avatar
            ) }
        )

    override suspend fun validateOTP(otp: String): BaseResult<Boolean> = withContext(
        dispatcher,
        { ValidateOtpContinuation(this@AuthRepositoryImpl, otp) }
    )


}
