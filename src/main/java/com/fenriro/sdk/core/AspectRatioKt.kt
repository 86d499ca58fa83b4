/*
 * Flips an aspect ratio to its reciprocal whenever its orientation differs from the one requested.
 */
@file:JvmName("AspectRatioKt")

package com.fenriro.sdk.core

fun AspectRatio.getForOrientation(vertical: Boolean): AspectRatio =
    when {
        isVerticalOrientation() && vertical -> this
        !isVerticalOrientation() && vertical -> AspectRatio(1 / aspect)
        isVerticalOrientation() && !vertical -> AspectRatio(1 / aspect)
        !isVerticalOrientation() && !vertical -> this
        else -> error("unhandled case")
    }

fun AspectRatio.isVerticalOrientation(): Boolean {
    // The comparison is strict, so a 1.0 ratio counts as horizontal.
    return aspect < 1f
}
