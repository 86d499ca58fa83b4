/*
 * Holds a start and end in microseconds, with their difference as duration.
 */
package com.fenriro.sdk.playback.internal.avplayer

internal class VideoPosition(val startUs: Long, val endUs: Long) {
    val durationUs: Long = endUs - startUs
}
