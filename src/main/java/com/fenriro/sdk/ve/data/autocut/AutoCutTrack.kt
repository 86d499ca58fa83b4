package com.fenriro.sdk.ve.data.autocut

/**
 * @param isFromMusicLibrary true if track from Music Library. False if it`s user`s track.
 */
data class AutoCutTrack(
    val id: String,
    val trackName: String,
    val subtitle: String,
    val artist: String,
    val trackUrl: String,
    val imageUrl: String,
    val duration: Long,
    val isFromMusicLibrary: Boolean,
)
