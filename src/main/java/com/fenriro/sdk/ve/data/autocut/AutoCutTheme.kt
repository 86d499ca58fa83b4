/*
 * Describes one autocut music track with its timed visual effects.
 */
package com.fenriro.sdk.ve.data.autocut

import com.fenriro.sdk.ve.effects.VisualTimedEffect

data class AutoCutTheme(
    val trackId: String,
    val trackName: String,
    val subtitle: String,
    val trackArtist: String,
    val trackCoverUrl: String,
    val trackUrl: String,
    val trackDuration: Long,
    val effects: List<VisualTimedEffect>
) {

    /**
     * Each effect shows start and end totals plus drawable, in the list's bracketed format.
     */
    override fun toString(): String {
        return "audio track id $trackId effects   " +
                effects.map { "${it.startTotal} - ${it.endTotal} ${it.drawable}" }
    }
}
