/*
 * Describes a license as one value of feature flags, limits and an optional validity window;
 * equality compares it field by field.
 */
package com.fenriro.sdk.core.license

import java.util.Date

/**
 * Only faceARonlyForPhotoEditor has a default, so callers must supply every other field.
 */
data class License(
    val collectAnalytics: Boolean,

    val timeBombInfo: TimeBombInfo?,

    val supportsFaceAR: Boolean,

    val maxFaces: Int,

    val postProcessingEffects: Set<Long>,

    val arCloudUrl: String?,

    val supportsPip: Boolean,

    val isPlatformSupported: Boolean,

    val supportsFHD: Boolean,

    val supportsBgSeparation: Boolean,

    val supportsVeSdk: Boolean,

    val supportsPlaybackApi: Boolean,
    val supportsExportApi: Boolean,

    val supportsClosedCaptions: Boolean,

    val supportsAutoCut: Boolean,
    val supportsMusicLibrary: Boolean,

    val supportsSoundstripe: Boolean,

    val supportsPhotoEditor: Boolean,

    val faceARonlyForPhotoEditor: Boolean = false
) {

    /**
     * Stores the window's two bounds as given, without checking their order.
     */
    data class TimeBombInfo(
        val begin: Date,
        val end: Date
    )

}
