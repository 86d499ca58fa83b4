/*
 * Builds the SDK user-agent string as ampersand-joined key=value pairs. The main SDK info, OS
 * platform and OS version always come first, followed by any extension SDKs and custom data that
 * were added to the mutable maps before the call.
 */
package com.sendbird.android.internal

import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.sb.SendbirdPlatform
import com.sendbird.android.internal.sb.SendbirdProduct
import com.sendbird.android.internal.sb.SendbirdSdkInfo

internal class SbSdkUserAgent {
    // Main SDK
    val mainSdkInfo = SendbirdSdkInfo(
        product = SendbirdProduct.CHAT,
        platform = SendbirdPlatform.ANDROID,
        version = SendbirdChat.getSdkVersion()
    )

    // Extension SDK
    val extensionSdks = mutableMapOf<SendbirdProduct, SendbirdSdkInfo>()

    val deviceOsPlatform = "android"
    val osVersion = SendbirdChat.getOsVersion()

    val customData = mutableMapOf<String, String>()

    fun toQueryParamFormat(): String {
        val params = listOf(
            "main_sdk_info" to mainSdkInfo.toString(),
            "device_os_platform" to deviceOsPlatform,
            "os_version" to osVersion
        )

        val paramsMutable = params.toMutableList()

        if (extensionSdks.isNotEmpty()) {
            // All extension SDKs share one key with their values comma-joined, so two entries give
            // extension_sdk_info=a,b.
            paramsMutable += Pair(
                "extension_sdk_info",
                extensionSdks.values.joinToString(",") { it.toString() }
            )
        }

        // Custom entries come after the built-in keys, so a repeated key appears twice instead of
        // replacing the earlier one.
        paramsMutable += customData.entries.map { it.toPair() }

        return paramsMutable.joinToString("&") { (k, v) -> "$k=$v" }
    }
}
