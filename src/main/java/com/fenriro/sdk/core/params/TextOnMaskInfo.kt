/*
 * Holds one text label with its target area and packed color.
 */
package com.fenriro.sdk.core.params

data class TextOnMaskInfo(
    val area: String,
    val text: String,
    val color: Int
)
