/*
 * Holds an SDK's product, platform and version, checks the version's format and joins the three
 * with slashes for display.
 */
package com.sendbird.android.internal.sb

internal data class SendbirdSdkInfo(
    val product: SendbirdProduct,
    val platform: SendbirdPlatform = SendbirdPlatform.ANDROID,
    val version: String,
) {
    /**
     * True only for a MAJOR.MINOR.PATCH version with no leading zeros, optionally followed by a
     * hyphen prerelease part and a plus build part; 4.1.0-beta.2 passes, 4.01.0 fails.
     */
    fun isValidSdkVersion(): Boolean {
        @Suppress("MaxLineLength")
        return Regex("^(0|[1-9]\\d*)\\.(0|[1-9]\\d*)\\.(0|[1-9]\\d*)(?:-((?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*)(?:\\.(?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*))*))?(?:\\+([0-9a-zA-Z-]+(?:\\.[0-9a-zA-Z-]+)*))?$").matches(version)
    }

    override fun toString(): String {
        return "${product.value}/${platform.value}/${version}"
    }
}
