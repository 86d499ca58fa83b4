/*
 * Holds a single aspect value that getForOrientation treats as vertical below 1; Keep protects it
 * from code shrinking.
 */
package com.fenriro.sdk.core

import androidx.annotation.Keep

@Keep
data class AspectRatio(
    val aspect: Double
)
