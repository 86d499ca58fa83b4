/*
 * Fade-in and fade-out lengths in milliseconds; EMPTY holds zero for both.
 */
package com.fenriro.sdk.core.effects

data class FadeEffect(val fadeInDurationMs: Long, val fadeOutDurationMs: Long) {
    companion object {
        val EMPTY = FadeEffect(0, 0)
    }
}
