package com.fenriro.sdk.core.data

/**
 * Playback settings for a session's music track.
 */
interface MusicPlaybackParams {
    /**
     * Defines if music track should be looped during playback.
     * Returns `true` if music track should be looped during all video
     * Otherwise returns `false`
     */
    val shouldLoopPlayback: Boolean
}
