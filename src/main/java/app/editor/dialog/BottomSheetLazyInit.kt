/*
 * Builds BaseBottomSheetFragment's lazy values on first read: mode 0 gives a non-cancelable
 * dialog, and any other mode gives the host VeBaseActivity's view model, so the sheet must be
 * attached then.
 */
package app.editor.dialog

import app.builder.ContextDialogBuilder
import app.screen.AbstractDialogBuilder

class BottomSheetLazyInit(private val owner: BaseBottomSheetFragment<*>, private val mode: Int) : () -> Any {

    override fun invoke(): Any {

        val fragment = owner
        return when (mode) {
            0 -> {
                val builder: AbstractDialogBuilder = ContextDialogBuilder(fragment.requireContext())
                builder.cancelable = false
                builder.build()
            }

            else -> (fragment.requireActivity() as VeBaseActivity).getViewModel()
        }
    }
}
