package com.fenriro.sdk.ve.processing

import android.net.Uri

/**
 * Equality and hashing cover all four fields, so keys differing in any field are distinct.
 */
private data class CacheKey(
    val uri: Uri,
    val isForVideo: Boolean,
    val isForStart: Boolean,
    val initialUs: Long
)
