/*
 * Builds a JSON message from a text-on-mask value, splitting its color into fractional channels.
 */
@file:JvmName("TextOnMaskInfoKt")

package com.fenriro.sdk.core.params

import android.graphics.Color
import org.json.JSONObject

val TextOnMaskInfo.effectPlayerMessage: String
    get() = JSONObject().apply {
        val rgbArray = rgbArray
        put("area", area)
        put("text", text)
        put("R", rgbArray[0])
        put("G", rgbArray[1])
        put("B", rgbArray[2])
        put("A", 1.0)
    }.toString()

/**
 * Each channel is divided by 255, so 255 gives 1.0; the color's alpha is ignored.
 */
val TextOnMaskInfo.rgbArray: FloatArray
    get() = floatArrayOf(
        Color.red(color).toFloat() / 255f,
        Color.green(color).toFloat() / 255f,
        Color.blue(color).toFloat() / 255f
    )
