/*
 * Outcomes of checking an audio track: five failure reasons, or ACCEPTABLE.
 */
package com.fenriro.sdk.core.data

enum class TrackDataValidationResult {
    BROKEN_FILE,
    WRONG_PATH,
    NETWORK_URL,
    UNSUPPORTED_FORMAT,
    MIN_DURATION,
    ACCEPTABLE
}
