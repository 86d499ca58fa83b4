/*
 * Runs one of four actions for a BaseBindingDialogFragment, chosen by mode: clearing a background,
 * building a non-cancelable dialog, fetching the host VeBaseActivity's view model, or resetting
 * image state.
 */
package app.editor.dialog

import app.builder.ContextDialogBuilder
import app.screen.AbstractDialogBuilder
import com.bumptech.glide.ViewHelpers

class ProgressLazyInit(private val owner: BaseBindingDialogFragment<*>, private val mode: Int) : () -> Any {

    override fun invoke(): Any {

        val fragment = owner
        return when (mode) {
            0 -> {
                // Color 0 is fully transparent; this mode and the last return Unit rather than a
                // value.
                fragment.getBackgroundView().setBackgroundColor(0)
                Unit
            }
            1 -> {
                val builder: AbstractDialogBuilder = ContextDialogBuilder(fragment.requireContext())
                builder.cancelable = false
                builder.build()
            }
            2 -> {
                (fragment.requireActivity() as VeBaseActivity).getViewModel()
            }
            else -> {
                // The image and surface views are switched only while animating; imageLoaded is
                // cleared in every case.
                if (fragment.animating) {
                    ViewHelpers.invisible(fragment.getImageView())
                    ViewHelpers.show(fragment.getSurfaceView())
                }
                fragment.imageLoaded = false
                Unit
            }
        }
    }
}
