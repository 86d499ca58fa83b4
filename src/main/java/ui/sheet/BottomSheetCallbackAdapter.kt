/*
 * Routes bottom sheet state and slide events to one of several targets, chosen by kind at
 * construction. The hidden state cancels or dismisses a dialog, and sliding a reply sheet moves
 * its input layout.
 */
package ui.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.FragmentReplyBottomSheetBinding
import io.ixteto.ui.fragments.reply.ReplyBottomSheet
import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import io.ixteto.ui.v2.userregion.RegionSelectionFragment

class BottomSheetCallbackAdapter(val target: Any, val kind: Int) :
    BottomSheetCallback() {
    override fun onStateChanged(
        bottomSheet: View,
        newState: Int
    ) {
        // kind selects both the target's type and the behaviour, so target must match: 0 a
        // CancellableCallback, 1 a BottomSheetDialogFragment, 2 a ReplyBottomSheet, others a
        // RegionSelectionFragment.
        when (kind) {
            // Here target must be a BottomSheetDialog, and it is cancelled rather than dismissed.
            0 -> {
                // 5: sheet hidden
                if (newState == 5) {
                    (target as BottomSheetDialog).cancel()
                }
            }
            1 -> {
                // On the same hidden state, a fragment target is dismissed instead.
                if (newState == 5) {
                    (target as BottomSheetDialogFragment).dismiss()
                }
            }
            2 -> {
            }
            else -> {
                run {
                    // These casts throw ClassCastException if the target or the shared model has
                    // another type.
                    val fragment = (target as RegionSelectionFragment)
                    fragment.signUpSharedViewModel().getValue() as SignUpViewModel
                }
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        when (kind) {
            // The dialog kinds react only to state changes.
            0, 1 -> {}
            2 -> {
                val replyFragment = target as ReplyBottomSheet
                // Interpolates the margin: with height 1000, sheetOffset 200 and inputMarginTop
                // 100, slideOffset 0 gives 100, 0.5 gives 450 and 1 gives 800.
                replyFragment.inputLayoutParams.topMargin =
                    ((replyFragment.sheetMetrics().height - replyFragment.sheetOffset - replyFragment.inputMarginTop) * slideOffset
                            + replyFragment.inputMarginTop).toInt()
                (replyFragment.binding!! as FragmentReplyBottomSheetBinding).inputLayout.layoutParams =
                    replyFragment.inputLayoutParams
            }
            else -> {}
        }
    }
}
