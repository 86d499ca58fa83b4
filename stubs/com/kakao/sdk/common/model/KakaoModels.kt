// Stand-ins for the Kakao SDK's configuration models (com.kakao.sdk:v2-common is not served):
// plain holders of what KakaoInitializer passes.
package com.kakao.sdk.common.model

import android.content.Context

class ServerHosts

class ApprovalType

class SdkIdentifier

class ApplicationContextInfo(
    val context: Context,
    val appKey: String,
    val customScheme: String,
    val sdkIdentifier: SdkIdentifier,
)
