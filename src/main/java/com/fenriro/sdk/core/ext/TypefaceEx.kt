/*
 * Reads a typed array of font entries and turns each one into a (name, typeface, resource id)
 * triple. Entries that cannot be resolved are skipped. extractFonts walks the outer array and
 * passes each item's id to getTypefaceResourceOrNull. That function reads the item as its own
 * typed array, with the name at index 0 and the font resource at index 1.
 */
package com.fenriro.sdk.core.ext

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.annotation.AnyRes
import androidx.annotation.ArrayRes
import androidx.core.content.res.ResourcesCompat

private const val TAG = "TypefaceEx"

internal fun extractFonts(
    context: Context,
    @ArrayRes fontsArrayResId: Int
): List<Triple<String, Typeface, Int>> {
    val fontResources: MutableList<Triple<String, Typeface, Int>>
    try {
        val fontArray = context.resources.obtainTypedArray(fontsArrayResId)
        fontResources = mutableListOf()
        val fontArrayLength = fontArray.length()
        for (i in 0 until fontArrayLength) {
            // A slot with no resource yields id 0, whose lookup fails, so that entry is dropped
            // rather than added.
            val fontRes = getTypefaceResourceOrNull(context, fontArray.getResourceId(i, 0))

            fontRes?.let {
                fontResources.add(it)
            }
        }
        fontArray.recycle()
    } catch (e: Resources.NotFoundException) {
        // A missing outer array gives an empty list instead of an error.
        return emptyList()
    }
    return fontResources
}


private fun getTypefaceResourceOrNull(
    context: Context,
    @AnyRes typefaceResId: Int
): Triple<String, Typeface, Int>? {
    var fontRes: Triple<String, Typeface, Int>? = null
    try {
        val fontArray = context.resources.obtainTypedArray(typefaceResId)
        fontRes = fontArray.getString(0)?.let {
            val resourceId = fontArray.getResourceId(1, 0)
            ResourcesCompat.getFont(context, resourceId)?.let { typeface ->
                Triple(it, typeface, resourceId)
            }
        }
        fontArray.recycle()
    } catch (e: Resources.NotFoundException) {
        // A missing resource yields null
    }
    return fontRes
}
