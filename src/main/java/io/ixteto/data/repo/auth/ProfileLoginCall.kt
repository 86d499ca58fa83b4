/*
 * Completes a login from a ProfileResponse. The profile is cached locally, handed to TrackerHub
 * and optionally logged as an event. The FCM token is then requested so that FcmTokenCallback can
 * cache and push it.
 */
package io.ixteto.data.repo.auth

import com.google.firebase.messaging.FirebaseMessaging
import app.analytics.TrackerHub
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.Profile
import io.ixteto.core.data.model.response.ProfileResponse
import io.ixteto.core.data.model.response.toProfile
import app.crashlytics.CrashReporter
import app.analytics4.LoginEvent
import app.prefs2.AuthLocalRepoImpl

internal suspend fun AuthRepositoryImpl.ProfileLoginCall(
    profileResponse: ProfileResponse,
    listener: ((isSuccess: Boolean, error: ResponseException?) -> Unit)?,
    loginMethod: String? = null
) {
    // 프로필 UI 데이터 등록
    val profile: Profile = profileResponse.toProfile()
    (authLocalRepo as AuthLocalRepoImpl).apply {
        setCachingProfileId(profile.id)
        setCachingMyProfile(profile)
    }
    TrackerHub.setUserId(profile)

    // No login event is tracked when loginMethod is null.
    loginMethod?.let {
        lz.f0_2.trackEvent(LoginEvent(profile.id, it))
    }

    val tokenCallback = FcmTokenCallback(this)
    FirebaseMessaging.getInstance().token
        .addOnSuccessListener { tokenCallback(it) }
        .addOnFailureListener {
            CrashReporter.recordError("FirebaseErrorIssue", it)
        }
    // Success is reported right away, before the token task finishes; token failures only reach
    // CrashReporter.
    listener?.invoke(true, null)
}
