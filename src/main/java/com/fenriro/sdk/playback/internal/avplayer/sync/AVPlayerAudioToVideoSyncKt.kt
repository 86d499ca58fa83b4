package com.fenriro.sdk.playback.internal.avplayer.sync

import com.fenriro.sdk.core.domain.Rational

/**
 * Diff between audio and video above which the leading side waits for the other.
 */
internal const val MAX_AV_LATENCY_MS = 150L

/**
 * Diff between audio and video at which the waiting side continues.
 */
internal const val MIN_AV_LATENCY_MS = 10L

/**
 * Limit of recently skipped frames above which late frames are no longer skipped
 */
internal const val MAX_SKIPPED_FRAMES = 3

/**
 * Diff between real time and frame timestamp after which the video frame is considered late
 */
internal const val MAX_VIDEO_LATENCY_MS = 70L

/**
 * A large negative sentinel, so "< 0" checks tell it apart from real positions, and subtracting it
 * from a position cannot overflow a Long.
 */
internal const val UNINITIALIZED_TIMESTAMP_VALUE = Int.MIN_VALUE.toLong()

private const val TAG = "AVPlayerAudioToVideoSync"

/**
 * Converts Rational seconds to milliseconds: 3/2 s becomes 1500.
 */
internal val ONE_SEC_MS_Q: Rational = Rational(1000L, 1L)
