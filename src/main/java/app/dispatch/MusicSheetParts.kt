package app.dispatch

import android.view.ViewGroup
import app.binding.BottomSheetBinding

// The music sheet's pieces under the names the sheet and its steps use.

/** The container of the sheet's messages: the sheet's root. */
val BottomSheetBinding.messageContainer: ViewGroup
    get() = root
