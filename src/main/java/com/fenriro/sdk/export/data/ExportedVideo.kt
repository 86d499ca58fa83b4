/*
 * Parcelable result of one export: the video URI, its pixel size, its duration, and the URIs of
 * its sound track and interactive preview.
 */
package com.fenriro.sdk.export.data

import android.net.Uri
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ExportedVideo(
    var sourceUri: Uri,
    val width: Int,
    val height: Int,
    val soundTrackUri: Uri,
    val interactivePreviewUri: Uri,
    val durationMs: Long,
) : Parcelable
