/*
 * Input bundle for ThemeProvider: clips, audio path, and effect and transition name lists.
 */
package com.fenriro.sdk.core.effects

class ThemeParams(
    val videoClips: List<VisualClipVideo>,
    val audioDataPath: String,
    val visualEffects: List<String>,
    val transitions: List<String>
)
