/*
 * Provides helpers that total trimmed durations, classify source types and build ranges from any
 * VideoDetails.
 */
@file:JvmName("VideoRecordRangeKt")

package com.fenriro.sdk.ve.domain

import android.net.Uri

import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.core.media.VideoDetails

/**
 * Sums each range's playFromMs-to-playToMs span, so spans of 3000 and 2000 give 5000, and an empty
 * list gives 0.
 */
fun List<VideoRecordRange>.calculateDuration(): Long =
    sumOf { it.providePlaybackDurationMs() }

fun List<VideoRecordRange>.toDurationList(): List<Long> =
    map { it.providePlaybackDurationMs() }

fun List<VideoRecordRange>.isPipApplied(): Boolean =
    any { it.pipApplied }

/**
 * A CAMERA range with pip reports PIP, and any other type, with or without pip, is returned
 * unchanged.
 */
fun VideoRecordRange.infoSourceType(): VideoSourceType = if (type == VideoSourceType.CAMERA && pipApplied) {
    VideoSourceType.PIP
} else {
    type
}

fun VideoSourceType.isTrackApplicable(): Boolean = this == VideoSourceType.CAMERA ||
        this == VideoSourceType.CAMERA_SLIDESHOW

fun VideoSourceType.isSlideshow(): Boolean = this == VideoSourceType.SLIDESHOW ||
        this == VideoSourceType.CAMERA_SLIDESHOW

/**
 * The new range gets a fresh mediaId and default drawParams, and the additional audio fields are
 * not copied, so they fall back to Uri.EMPTY and volume 1.
 */
fun createVideoRecordRangeWithImageSource(
    details: VideoDetails,
    imageSourceUri: Uri
): VideoRecordRange = VideoRecordRange(
    durationMs = details.durationMs,
    speed = details.speed,
    sourceUri = details.sourceUri,
    playFromMs = details.playFromMs,
    playToMs = details.playToMs,
    mimeType = details.mimeType,
    rotation = details.rotation,
    type = details.type,
    imageSourceUri = imageSourceUri,
    pipApplied = details.pipApplied,
    containsAudio = details.containsAudio
)

/**
 * This also gets a fresh mediaId and default drawParams, and imageSourceUri is not copied, so it
 * stays null.
 */
fun VideoDetails.toVideoRecordRange(): VideoRecordRange = VideoRecordRange(
    durationMs = durationMs,
    speed = speed,
    sourceUri = sourceUri,
    playFromMs = playFromMs,
    playToMs = playToMs,
    mimeType = mimeType,
    rotation = rotation,
    type = type,
    pipApplied = pipApplied,
    additionalAudioSourceUri = additionalAudioSourceUri,
    additionalAudioSourceVolume = additionalAudioSourceVolume,
    containsAudio = containsAudio
)
