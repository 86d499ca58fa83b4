/*
 * Supplies an int chosen by kind: kind 0 returns a fixed colour int, and any other kind returns
 * half the display width.
 */
package app.editor2

import app.display.DisplayUtils

internal class ScreenWidthProvider(private val kind: Int) : kotlin.jvm.functions.Function0<kotlin.Int> {
    override fun invoke(): Int {
        when (kind) {
            // opaque black
            0 -> return -0x1000000
            else -> {
                // This is integer division, so an odd width rounds down: 1081 px gives 540.
                return DisplayUtils.displayMetrics.widthPixels.div(2)
            }
        }
    }
    companion object {
        val halfWidth = ScreenWidthProvider(0)
        val halfWidthAlt = ScreenWidthProvider(1)

    }
}
