/*
 * Supplies a pixel size on demand, chosen by kind: a fixed dimension resource, or the display
 * width minus twice the view model's lazy size.
 */
package app.trimming

import app.display.DisplayUtils
import q9.CoroutineLauncher
import io.ixteto.th.R

class DimensionProvider(private val viewModel: VideoPlayerViewModel, private val kind: Int) : () -> Int {
    override fun invoke(): Int {
        when (kind) {
            0 -> {
                return CoroutineLauncher.getDimenPixels(R.dimen.dp23, viewModel.context)
            }
            else -> {
                // Any kind other than 0 lands here; for example, width 1080 and size 40 give 1080
                // - 80 = 1000.
                return DisplayUtils.displayMetrics.widthPixels - (viewModel.sizeLazy.value as Number).toInt() * 2
            }
        }
    }
}
