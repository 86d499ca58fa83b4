// Stand-in for the Kakao SDK's UserApiClient (com.kakao.sdk:v2-user is not served; Kakao sign-in
// can't run here): no Kakao session exists, so logout always succeeds at once.
package com.kakao.sdk.user

class UserApiClient private constructor() {
    fun logout(callback: (Throwable?) -> Unit) {
        callback(null)
    }

    companion object {
        @JvmStatic
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
