package io.ixteto.data.repo.auth;

/**
 * Most calls return Object and deliver their value through the trailing continuation parameter.
 * Results come in two styles: wrapped in BaseResult, or, for overloads taking a block argument,
 * typed kw.s_2.
 */
public interface AuthRepository {
    /**
     * isAnonymous, isLoggedIn and getUserLoginSuccessFlow answer directly, without a continuation
     * parameter.
     */
    public abstract boolean isAnonymous();

    public abstract boolean isLoggedIn();

    /**
     * sendOTP yields a Boolean. requestSendOTP also needs an otpType and yields kw.s_2, so the two
     * cannot stand in for each other.
     */
    public abstract java.lang.Object sendOTP(@org.jetbrains.annotations.NotNull()
    java.lang.String countryCode, @org.jetbrains.annotations.NotNull()
    java.lang.String phoneNumber, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<java.lang.Boolean>> continuation);

    public abstract java.lang.Object validateOTP(@org.jetbrains.annotations.NotNull()
    java.lang.String otp, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<java.lang.Boolean>> continuation);

    public abstract java.lang.Object requestSendOTP(@org.jetbrains.annotations.NotNull()
    java.lang.String countryCode, @org.jetbrains.annotations.NotNull()
    java.lang.String phoneNumber, @org.jetbrains.annotations.NotNull()
    java.lang.String otpType, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<kotlin.Unit>> continuation);

    @org.jetbrains.annotations.NotNull()
    public abstract kotlinx.coroutines.flow.Flow getUserLoginSuccessFlow();

    /**
     * Both provider calls take an access token and yield a String wrapped in BaseResult.
     */
    public abstract java.lang.Object getKaKaoFirebaseCredential(@org.jetbrains.annotations.NotNull()
    java.lang.String accessToken, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<java.lang.String>> continuation);

    public abstract java.lang.Object getLINEFirebaseCredential(@org.jetbrains.annotations.NotNull()
    java.lang.String accessToken, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<java.lang.String>> continuation);

    /**
     * getS3UrlForUploadAvatar takes no input. uploadAvatar needs both a fileName and the vz.h0_2
     * image.
     */
    public abstract java.lang.Object getS3UrlForUploadAvatar(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<java.lang.String>> continuation);

    public abstract java.lang.Object uploadAvatar(@org.jetbrains.annotations.NotNull()
    java.lang.String fileName, @org.jetbrains.annotations.NotNull()
    vz.h0_2 imageFile, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<kotlin.Unit>> continuation);

    public abstract java.lang.Object deleteAvatar(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<java.lang.Boolean>> continuation);

    /**
     * No block parameter in this interface carries NotNull, so block may be null wherever it
     * appears.
     */
    public abstract java.lang.Object loginAsAnonymous(
    kotlin.jvm.functions.Function2 block, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /**
     * logout is overloaded. This one takes block; the one below reports a Boolean inside
     * BaseResult.
     */
    public abstract java.lang.Object logout(
    kotlin.jvm.functions.Function2 block, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    public abstract java.lang.Object logout(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<java.lang.Boolean>> continuation);

    public abstract java.lang.Object linkAnonymousWithGoogle(@org.jetbrains.annotations.NotNull()
    java.lang.String idToken,
    kotlin.jvm.functions.Function2 block, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    public abstract java.lang.Object linkAnonymousWithKaoKao(@org.jetbrains.annotations.NotNull()
    java.lang.String accessToken,
    kotlin.jvm.functions.Function2 block, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    public abstract java.lang.Object linkAnonymousWithApple(@org.jetbrains.annotations.NotNull()
    com.google.firebase.auth.AuthCredential authCredential,
    kotlin.jvm.functions.Function2 block, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /**
     * Phone linking is overloaded: by country code and number, or by a ready PhoneAuthCredential.
     */
    public abstract java.lang.Object linkAnonymousWithPhone(@org.jetbrains.annotations.NotNull()
    java.lang.String countryCode, @org.jetbrains.annotations.NotNull()
    java.lang.String phoneNumber,
    kotlin.jvm.functions.Function2 block, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    public abstract java.lang.Object linkAnonymousWithPhone(@org.jetbrains.annotations.NotNull()
    com.google.firebase.auth.PhoneAuthCredential authCredential,
    kotlin.jvm.functions.Function2 block, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    public abstract java.lang.Object checkNickname(@org.jetbrains.annotations.NotNull()
    java.lang.String nickname, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<java.lang.Boolean>> continuation);

    /**
     * checkPhoneNumberExistence and checkExistPhoneNumber share one signature, so a caller picks
     * between them by name only.
     */
    public abstract java.lang.Object checkPhoneNumberExistence(@org.jetbrains.annotations.NotNull()
    java.lang.String countryCode, @org.jetbrains.annotations.NotNull()
    java.lang.String phoneNumber, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<java.lang.Boolean>> continuation);

    public abstract java.lang.Object checkExistPhoneNumber(@org.jetbrains.annotations.NotNull()
    java.lang.String countryCode, @org.jetbrains.annotations.NotNull()
    java.lang.String phoneNumber, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<java.lang.Boolean>> continuation);

    public abstract java.lang.Object getUserInfo(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<io.ixteto.core.data.model.User>> continuation);

    public abstract java.lang.Object updateUserName(@org.jetbrains.annotations.NotNull()
    java.lang.String name, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<java.lang.Boolean>> continuation);

    public abstract java.lang.Object updateUserIntroduce(@org.jetbrains.annotations.NotNull()
    java.lang.String introduce, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<java.lang.Boolean>> continuation);

    public abstract java.lang.Object updateUserGender(@org.jetbrains.annotations.NotNull()
    java.lang.String gender, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<java.lang.Boolean>> continuation);

    public abstract java.lang.Object updateBirthDay(@org.jetbrains.annotations.NotNull()
    java.util.Date date, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<java.lang.Boolean>> continuation);

    public abstract java.lang.Object updateUserNickname(@org.jetbrains.annotations.NotNull()
    java.lang.String nickname, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<java.lang.Boolean>> continuation);

    public abstract java.lang.Object updateUserNameBio(@org.jetbrains.annotations.NotNull()
    java.lang.String name, @org.jetbrains.annotations.NotNull()
    java.lang.String bio, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<kotlin.Unit>> continuation);

    public abstract java.lang.Object getAllProfiles(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<? extends java.util.List<io.ixteto.core.data.model.Profile>>> continuation);

    /**
     * versionCode is a primitive int, so it cannot be null; countryCode must be non-null.
     */
    public abstract java.lang.Object getTutorialProfiles(@org.jetbrains.annotations.NotNull()
    java.lang.String countryCode, int versionCode, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<? extends java.util.List<io.ixteto.core.data.model.Profile>>> continuation);

    /**
     * All four term flags are primitives, so each always carries true or false. The result is an
     * Integer.
     */
    public abstract java.lang.Object createUser(@org.jetbrains.annotations.NotNull()
    java.lang.String nickname, boolean is14UpTerm, boolean isUseTerm, boolean isInfoTerm, boolean isEventInfoTerm, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<java.lang.Integer>> continuation);

    public abstract java.lang.Object getActivityStamp(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<? extends java.util.List<java.lang.String>>> continuation);

    public abstract java.lang.Object updateUserUrls(@org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.String> urls, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<java.lang.Boolean>> continuation);

    public abstract java.lang.Object getLevelInfo(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<io.ixteto.core.data.model.response.LevelInfoResponse>> continuation);

    public abstract java.lang.Object pushToken(@org.jetbrains.annotations.NotNull()
    java.lang.String token, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<java.lang.Boolean>> continuation);

    public abstract java.lang.Object deleteUser(int userId, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<java.lang.Boolean>> continuation);

    /**
     * fcmToken is the only String parameter here without NotNull, so both saveUser overloads
     * accept a null token.
     */
    public abstract java.lang.Object saveUser(
    java.lang.String fcmToken,
    kotlin.jvm.functions.Function2 block, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    public abstract java.lang.Object saveUser(
    java.lang.String fcmToken, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<io.ixteto.core.data.model.response.ProfileResponse>> continuation);

    /**
     * sendLogin requires a non-null ProfileResponse but, like saveUser, allows a null fcmToken and
     * block.
     */
    public abstract java.lang.Object sendLogin(@org.jetbrains.annotations.NotNull()
    io.ixteto.core.data.model.response.ProfileResponse user,
    java.lang.String fcmToken,
    kotlin.jvm.functions.Function2 block, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    public abstract java.lang.Object sendLogin(@org.jetbrains.annotations.NotNull()
    io.ixteto.core.data.model.response.ProfileResponse user,
    java.lang.String fcmToken, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super io.ixteto.core.data.model.BaseResult<kotlin.Unit>> continuation);
}
