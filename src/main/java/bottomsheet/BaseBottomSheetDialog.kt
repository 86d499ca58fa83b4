package bottomsheet

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The dialog of a BaseBottomSheetFragment, in the fragment's theme. */
class BaseBottomSheetDialog(val fragment: BaseBottomSheetFragment, context: Context, theme: Int) : BottomSheetDialog(context, theme)
