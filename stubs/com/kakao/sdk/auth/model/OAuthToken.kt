// Stand-in for the Kakao SDK's OAuthToken (com.kakao.sdk:v2-auth is not served; Kakao sign-in can't
// run here, so no token is ever issued, see com/kakao/sdk/user/UserApiClient.kt).
package com.kakao.sdk.auth.model

class OAuthToken(val accessToken: String)
