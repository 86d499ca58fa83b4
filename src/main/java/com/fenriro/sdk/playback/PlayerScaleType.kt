/*
 * An enum offering two ways to scale player output.
 */
package com.fenriro.sdk.playback

enum class PlayerScaleType {
    CENTER_INSIDE,
    FIT_SCREEN_HEIGHT
}
