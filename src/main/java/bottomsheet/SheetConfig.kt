package bottomsheet

import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * How a bottom sheet sizes itself: its [height], the [peekHeight] it collapses to, whether it
 * skips the collapsed state, and a [callback] for its state changes.
 */
data class SheetConfig(
    val height: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    val peekHeight: Int = BottomSheetBehavior.PEEK_HEIGHT_AUTO,
    val skipCollapsed: Boolean = true,
    val callback: BottomSheetBehavior.BottomSheetCallback? = null,
)
