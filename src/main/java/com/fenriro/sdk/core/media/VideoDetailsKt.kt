/*
 * Reports a video source as available when its uri opens through the content resolver.
 */
@file:JvmName("VideoDetailsKt")

package com.fenriro.sdk.core.media

import android.content.Context

fun VideoDetails.isAvailable(context: Context) = try {
    context.contentResolver.openInputStream(sourceUri).use { true }
} catch (e: Exception) {
    false
}

const val DEFAULT_VIDEO_CONTAINS_AUDIO = true
