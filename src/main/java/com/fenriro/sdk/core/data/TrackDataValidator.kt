package com.fenriro.sdk.core.data

import android.net.Uri

/**
 * Accepts only local audio files of at least the given duration.
 */
interface TrackDataValidator {
    /**
     * Validates if given audio resource can be added to the session, i.e. has supported format and duration
     * @param trackUri - local audio track uri
     * @param minTrackDurationMs - minimal track duration in ms
     */
    fun validateByUri(trackUri: Uri, minTrackDurationMs: Long): TrackDataValidationResult
}
