// Stand-in for the chat SDK's product and platform names (com.sendbird.android.internal.sb; the SDK is served
// by no registry), used in its user agent.
package com.sendbird.android.internal.sb

internal enum class SendbirdProduct(val value: String) { CHAT("chat"), UIKIT_CHAT("uikit-chat") }

internal enum class SendbirdPlatform(val value: String) { ANDROID("android") }
