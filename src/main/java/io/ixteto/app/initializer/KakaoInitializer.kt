/*
 * Configures the Kakao SDK by assigning its shared properties directly, using the app key read
 * from string resources.
 */
package io.ixteto.app.initializer

import android.app.Application
import com.kakao.sdk.common.model.ApplicationContextInfo
import com.kakao.sdk.common.model.ApprovalType
import com.kakao.sdk.common.model.SdkIdentifier
import com.kakao.sdk.common.model.ServerHosts
import io.ixteto.th.R
import com.kakao.sdk.common.KakaoSdk as TextBinder
import com.kakao.sdk.common.KakaoSdk.Type as SdkType

internal class KakaoInitializer : AppInitializer {

    override fun init(application: Application) {
        application.getString(R.string.KAKAO_APP_KEY).let { appKey ->
            TextBinder.apply {
                serverHosts = ServerHosts()
                useSecureHosts = false
                sdkType = SdkType.KOTLIN
                approvalType = ApprovalType()
                // The second string is the app key with "kakao" appended; for example, key abc
                // gives abckakao. Default ServerHosts, ApprovalType and SdkIdentifier instances
                // fill the remaining settings.
                appContextInfo = ApplicationContextInfo(
                    application,
                    appKey,
                    "${appKey}kakao",
                    SdkIdentifier()
                )
            }
        }
    }
}
