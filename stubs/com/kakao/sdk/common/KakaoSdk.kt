// Stand-in for the Kakao SDK's configuration holder (com.kakao.sdk:v2-common is not served; Kakao
// sign-in can't run here): it only keeps what KakaoInitializer sets.
package com.kakao.sdk.common

import com.kakao.sdk.common.model.ApplicationContextInfo
import com.kakao.sdk.common.model.ApprovalType
import com.kakao.sdk.common.model.ServerHosts

object KakaoSdk {
    var serverHosts: ServerHosts = ServerHosts()
    var useSecureHosts: Boolean = false
    var sdkType: Type = Type.KOTLIN
    var approvalType: ApprovalType = ApprovalType()
    var appContextInfo: ApplicationContextInfo? = null

    enum class Type { KOTLIN }
}
