package com.fenriro.sdk.playback.internal.avplayer.video

/**
 * Applies [ifSatisfies] when [condition] holds for the receiver, else returns the receiver as it is.
 */
internal inline fun <T> T.mapEnsure(condition: (T) -> Boolean, ifSatisfies: (T) -> T): T =
    if (condition(this)) ifSatisfies(this) else this
