package com.fenriro.sdk.effects.ve.visual.vhs

import android.util.Size
import kotlin.math.roundToInt

internal fun getSymbolsSize(w: Int, h: Int): Size {
    val symbolAspectRatio = 1.5f
    val symbolsW: Int
    val sysmbolsH: Int

    val h0 = Math.max(12, (h.toDouble() / w * 24 / symbolAspectRatio).roundToInt())
    symbolsW = Math.max(24L, Math.round(h0.toDouble() / h * w * symbolAspectRatio)).toInt()
    sysmbolsH = h0

    return Size(symbolsW, sysmbolsH)
}

/**
 * Print string to render
 *
 * Variable encoded to accept 3 components to control symbol rendering
 * 8 | 8 | 8
 * 8 is lower part: character code
 * 8 is middle part: horizontal offset, advanced by one for every character
 * 8 is higher part: vertical offset
 *
 * @param str Input string
 * @param column Text offset diff horisontal position
 * @param row Text offset diff vertical position
 * @param text Output encoded text variable
 */
internal fun print(str: String, column: Int, row: Int, text: MutableList<Int>) {
    var col = column
    for (char in str.indices) {
        val rr = row shl 16 // vertical offset y position
        val cc = col shl 8 // horizontal offset x position
        val v = str[char].code or rr or cc
        col++
        text.add(v)
    }
}
