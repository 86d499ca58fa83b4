/*
 * Produces one of two values for the effect action view, typed Any, so callers must cast the
 * result. Kind 0 builds an EffectAdapter wired to select and delete PressCallbacks plus a scroll
 * release; other kinds compute a width.
 */
package effect.timeline

import io.ixteto.ui.ve.editor.effect.VEditorEffectActionView
import app.display.DisplayUtils
import editor.effect.list.EffectAdapter

internal class EffectItemsProvider(
    private val kind: Int,
    private val view: VEditorEffectActionView,
) : () -> Any {
    override operator fun invoke(): Any =
        when (kind) {
            0 -> {
                EffectAdapter(
                    PressCallback(0, view),
                    PressCallback(1, view),
                    ReleaseScrollCallback(view)
                )
            }
            else -> {
                // Screen width minus the margin on both sides; for example, 1080 px with a 40 px
                // margin gives 1000.
                DisplayUtils.displayMetrics.widthPixels -
                view.timelineMargin * 2
            }
        }
}
