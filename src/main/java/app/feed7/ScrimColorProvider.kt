/*
 * Returns the same fixed color, parsed anew from its string on every call.
 */
package app.feed7

import android.graphics.Color

object ScrimColorProvider : Function0<Int> {

    override fun invoke(): Int {
        return Color.parseColor("#99000000")
    }
}
