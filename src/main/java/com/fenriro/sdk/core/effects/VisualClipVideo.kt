/*
 * One video clip reference: source path with a Float start and duration.
 */
package com.fenriro.sdk.core.effects

data class VisualClipVideo(
    val videoSourcePath: String,
    val startPosition: Float,
    val duration: Float
)
