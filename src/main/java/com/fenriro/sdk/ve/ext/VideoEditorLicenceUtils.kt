/*
 * Exposes license feature flags as static properties for Java callers; each read calls
 * getLicense() again, so the current license is used.
 */
package com.fenriro.sdk.ve.ext

import com.fenriro.sdk.core.license.FenriroLicenseManager

object VideoEditorLicenceUtils {
    @JvmStatic
    val supportsExportApi: Boolean
        get() = FenriroLicenseManager.getLicense().supportsExportApi

    @JvmStatic
    val supportsPlaybackApi: Boolean
        get() = FenriroLicenseManager.getLicense().supportsPlaybackApi

    @JvmStatic
    val supportsVeSdk: Boolean
        get() = FenriroLicenseManager.getLicense().supportsVeSdk
}
