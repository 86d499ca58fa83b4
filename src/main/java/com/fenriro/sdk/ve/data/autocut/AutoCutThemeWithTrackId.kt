/*
 * Holds the timed visual effects parsed for one track, identified by trackId.
 */
package com.fenriro.sdk.ve.data.autocut

import com.fenriro.sdk.ve.effects.VisualTimedEffect

data class AutoCutThemeWithTrackId(
    val trackId: String,
    val effects: List<VisualTimedEffect>
)
