/*
 * Resolves the ColorSource's color resource to a color int against the held context on each call.
 */
package app.text

import android.content.Context
import androidx.core.content.ContextCompat
import text.style.ColorSource

class ColorFunction(val context: Context, val colorResource: ColorSource, val kind: Int) :
    () -> Int {
    override fun invoke(): Int = ContextCompat.getColor(context, colorResource.colorRes)
}
