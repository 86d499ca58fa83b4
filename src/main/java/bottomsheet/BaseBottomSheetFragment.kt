/*
 * Builds the bottom sheet dialog and shapes it from sheetConfig. On creation it sets the
 * behavior's initial state and draggability, and adds any callback from sheetConfig. When the
 * dialog shows, it stores the sheet frame in bottomSheet and applies the configured height,
 * skip-collapsed flag and peek height. onDestroyView removes the callback again. resizeBottomSheet
 * needs bottomSheet, so it works only after the dialog has shown.
 */
package bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.ixteto.th.R

/**
 * Base class for bottom sheet to auto adjust the height of peek stage
 */
abstract class BaseBottomSheetFragment: BottomSheetDialogFragment(){

    /**
     * Assigned only in setupBottomSheet; reading it before then throws, as it is lateinit.
     */
    lateinit var bottomSheet: FrameLayout

    open val sheetConfig: SheetConfig? get() = null

    open fun isHideable(): Boolean = true

    open fun isDraggable(): Boolean = true

    open fun getInitialState() = BottomSheetBehavior.STATE_EXPANDED

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BaseBottomSheetDialog(this, requireContext(), theme)
        dialog.behavior.apply {
            state = getInitialState()
            isDraggable = this@BaseBottomSheetFragment.isDraggable()
        }
        sheetConfig?.let {
            val bottomSheetCallback = it.callback
            bottomSheetCallback?.let {
                dialog.behavior.addBottomSheetCallback(it)
            }
        }
        dialog.setOnShowListener { setupBottomSheet(dialog) }
        return dialog
    }

    /**
     * The callback is removed only if sheetConfig returns the same callback that was added in
     * onCreateDialog.
     */
    override fun onDestroyView() {
        val dialog = dialog
        if (dialog is BottomSheetDialog) {
            dialog.setOnShowListener(null)
            val config = sheetConfig
            if (config != null) {
                val bottomSheetCallback = config.callback
                bottomSheetCallback?.let { dialog.behavior.removeBottomSheetCallback(it) }
            }
        }
        super.onDestroyView()
    }

    fun resizeBottomSheet(height: Int?) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheetBehavior = bottomSheetDialog.behavior
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // A null height falls back to the current peek height, so resizeBottomSheet(null) with a
        // peek height of 300 sets the frame's height to 300.
        val peekHeight = height ?: bottomSheetBehavior.peekHeight
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = peekHeight
        bottomSheet.layoutParams = layoutParams
    }

    open fun setupBottomSheet(bottomSheetDialog: BaseBottomSheetDialog) {
        // If the frame is missing, bottomSheet stays unset. With no sheetConfig, the frame keeps
        // its default layout.
        bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet) ?: return
        val config = sheetConfig ?: return
        
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = config.height
        bottomSheet.layoutParams = layoutParams
        
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.skipCollapsed = config.skipCollapsed
        behavior.setPeekHeight(config.peekHeight)
    }


}
