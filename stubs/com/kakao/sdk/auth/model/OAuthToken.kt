// Stand-in for the Kakao SDK's OAuthToken (com.kakao.sdk:v2-auth is not served): the access token of a
// login of the local account (see com/kakao/sdk/user/UserApiClient.kt).
package com.kakao.sdk.auth.model

class OAuthToken(val accessToken: String)
