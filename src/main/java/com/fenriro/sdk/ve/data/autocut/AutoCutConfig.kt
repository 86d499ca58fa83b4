/*
 * Pairs the autocut data and track endpoint URLs.
 */
package com.fenriro.sdk.ve.data.autocut

class AutoCutConfig(
    val audioDataUrl: String,
    val audioTracksUrl: String,
) {
    /**
     * True only when both are empty; one non-empty URL is enough.
     */
    fun isEmpty(): Boolean {
        return audioDataUrl.isEmpty() && audioTracksUrl.isEmpty()
    }
}
