package editorsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The editor's bottom sheet, opened by the ShowSheetDialog effect. Nothing in the tree sends that
 * effect or names the sheet's content, so it is a plain bottom sheet fragment.
 */
class EditorSheetDialog : BottomSheetDialogFragment()
