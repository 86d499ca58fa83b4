/*
 * Data-class key; keys with equal fields are equal through the generated equals and hashCode.
 */
package com.fenriro.sdk.ve.processing

import android.net.Uri

internal data class CacheKey(
    val uri: Uri,
    val isVideo: Boolean,
    val isStartPosition: Boolean,
    val initialPositionUs: Long
)
