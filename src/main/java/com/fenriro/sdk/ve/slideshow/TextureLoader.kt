/*
 * Loads one slide into the given texture and returns the Size used to choose its effect.
 */
package com.fenriro.sdk.ve.slideshow

import android.util.Size
import java.io.IOException

fun interface TextureLoader {
    @Throws(IOException::class)
    fun load(textureID: Int, scaler: Scaler): Size
}
