/*
 * Carries the inputs of one export task as a single value. The cover URI, the extra parcelable
 * data and the start callback are var, so they can be set after construction.
 */
package com.fenriro.sdk.export.data

import android.net.Uri
import android.os.Parcelable
import android.util.Size

import com.fenriro.sdk.core.AspectRatio
import com.fenriro.sdk.core.VideoResolution
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.effects.Effects
import com.fenriro.sdk.ve.effects.music.MusicEffect

/**
 * videoResolution defaults to null when no exact size is given, and coverUri defaults to Uri.EMPTY
 * rather than null.
 */
data class ExportTaskParams(
    val videoRanges: VideoRangeList,
    val effects: Effects,
    val musicEffects: List<MusicEffect>,
    val videoVolume: Float,
    var coverUri: Uri = Uri.EMPTY,
    val coverFrameSize: Size,
    val aspect: AspectRatio,
    val videoResolution: VideoResolution.Exact? = null,
    var additionalExportData: Parcelable? = null,
    var doOnStart: (() -> Unit)? = null,
)
