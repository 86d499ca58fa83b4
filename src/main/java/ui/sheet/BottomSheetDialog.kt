package ui.sheet

/** Material's bottom-sheet dialog, under the name the sheets use. */
typealias BottomSheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
