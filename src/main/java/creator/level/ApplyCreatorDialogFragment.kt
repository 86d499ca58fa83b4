package creator.level

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import app.binding.ConfirmDialogBindingBase2
import app.screen.BaseBindingFragment
import com.bumptech.glide.V
import io.ixteto.th.R
import app.viewmodel.dispatch
import io.ixteto.ui.fragments.main.benefits.point.level.LevelFragment

class ApplyCreatorDialogFragment :
    BaseBindingFragment<ConfirmDialogBindingBase2>() {

    override fun getLayoutId() = R.layout.dialog_apply_creator

    private val levelViewModel: LevelViewModel get() = levelScreen().viewModel

    override fun restoreState(savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Both the fragment flag and the dialog's own flag are cleared, so back press and outside
        // taps cannot close it. Only the cancel button or an outside dismiss closes it.
        this.isCancelable = false
        this.dialog?.setCancelable(false)
        binding.apply {
            buttonApply.V {
                // Apply does not dismiss this dialog. The effect handler dismisses it through the
                // fragment's callback once a result arrives.
                levelViewModel.dispatch(ApplyCreator.INSTANCE)
            }
            buttonCancel.V {
                this@ApplyCreatorDialogFragment.dismiss()
            }
        }
    }

    /** The level screen that opened this dialog (beside it in the same fragment manager). */
    private fun levelScreen(): LevelFragment =
        parentFragmentManager.fragments.filterIsInstance<LevelFragment>().first()
}
