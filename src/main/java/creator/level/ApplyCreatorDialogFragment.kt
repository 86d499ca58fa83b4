/*
 * A confirmation dialog for applying as a creator, shown over the level screen, that back presses
 * and outside taps can't close. Its view model belongs to the LevelFragment found in the same
 * fragment manager. The apply button is wired through SwitchLambda with the binding and this
 * fragment, and cancel only dismisses.
 */
package creator.level

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.lifecycle.SwitchLambda
import app.binding.ConfirmDialogBindingBase2
import app.screen.BaseBindingFragment
import com.bumptech.glide.setOnSingleClickListener
import io.ixteto.th.R
import app.prefs2.AuthLocalRepo
import org.koin.android.ext.android.get
import app.viewmodel.dispatch
import io.ixteto.ui.fragments.main.benefits.point.level.LevelFragment

class ApplyCreatorDialogFragment :
    BaseBindingFragment<ConfirmDialogBindingBase2>() {

    override fun getLayoutId() = R.layout.dialog_apply_creator

    /**
     * This is looked up again on each access. It throws NoSuchElementException if no LevelFragment
     * is in the parent fragment manager.
     */
    val levelViewModel: LevelViewModel get() = levelScreen().viewModel

    /** The signed-in profile's store (its id and cached profile go with the application's analytics). */
    val profileRepository: AuthLocalRepo get() = get()

    override fun restoreState(savedInstanceState: Bundle?) {
        // Both the fragment flag and the dialog's own flag are set, so neither path can cancel the
        // dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.isCancelable = false
        this.dialog?.setCancelable(false)
        binding.apply {
            buttonApply.setOnSingleClickListener(action = SwitchLambda(9, this, this@ApplyCreatorDialogFragment))
            buttonCancel.setOnSingleClickListener {
                this@ApplyCreatorDialogFragment.dismiss()
            }
        }
    }

    /** The level screen that opened this dialog (beside it in the same fragment manager). */
    private fun levelScreen(): LevelFragment =
        parentFragmentManager.fragments.filterIsInstance<LevelFragment>().first()
}
