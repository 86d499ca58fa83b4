package ui.sheet

/** The sheets' base under the name they extend: Material's bottom-sheet dialog fragment. */
typealias BottomSheetFragment = com.google.android.material.bottomsheet.BottomSheetDialogFragment
