/*
 * Computes the timeline view model's lazy values: type 0 loads the effect_color string array, and
 * any other type gives the screen width minus twice the timeline margin, in pixels.
 */
package effect.timeline

import app.display.DisplayUtils as ScreenMetrics
import util.dimensionPixelSize as getDimenPx
import io.ixteto.th.R

class TimelineLazyProvider(private val viewModel: EffectTimelineViewModel, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> viewModel.context.resources.getStringArray(R.array.effect_color)
            else -> ScreenMetrics.displayMetrics.widthPixels - getDimenPx(R.dimen.ve_editor_effect_timeline_margin, viewModel.context) * 2
        }
    }
}
