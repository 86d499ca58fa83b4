/*
 * Builds a value for the kind it is given, to be used as a lazy initializer. Kind 0 builds a
 * thousands-grouping number format, and any other kind parses a colour.
 */
package search.pick

import android.graphics.Color
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ConstantProvider(private val kind: Int) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            // Locale.US fixes the grouping sign as a comma, so 12345 formats as "12,345".
            0 -> DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
            else -> Color.parseColor("#99000000")
        }

    companion object {
        val COUNT_FORMAT = ConstantProvider(0)

        val BLOCKED_OVERLAY_COLOR = ConstantProvider(1)
    }
}
