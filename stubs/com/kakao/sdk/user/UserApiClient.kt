// Stand-in for the Kakao SDK's UserApiClient (com.kakao.sdk:v2-user is not served; Kakao's servers
// can't be reached here): KakaoTalk is never installed, and an account login signs in this device's
// local Kakao account at once. Its token names that account (one for the process), so the backend,
// which answers a Kakao token with its account's custom token, keeps one user for it; logout succeeds.
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import java.util.UUID

class UserApiClient private constructor() {
    private val localAccount = UUID.randomUUID().toString()

    fun logout(callback: (Throwable?) -> Unit) {
        callback(null)
    }

    fun isKakaoTalkLoginAvailable(context: Context): Boolean = false

    fun loginWithKakaoTalk(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        callback(null, ClientError(ClientErrorCause.NotSupported, "KakaoTalk is not installed"))
    }

    fun loginWithKakaoAccount(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        callback(OAuthToken("kakao-$localAccount"), null)
    }

    companion object {
        @JvmStatic
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
