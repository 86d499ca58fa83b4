/*
 * Sign-up step for gender: each radio check dispatches the gender choice at once through
 * GenderRadioListener, and the confirm button dispatches UploadGenderTerm to the shared,
 * activity-scoped view model. Stopping the fragment logs a close event.
 */
package app.signup

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.signup.state.UploadGenderTerm
import app.binding.RadioOptionsBinding
import app.main.ui.BaseBindingFragment
import io.ixteto.th.R
import io.ixteto.ui.v2.authentication.signup.SignUpViewModel

class GenderStepFragment : BaseBindingFragment<RadioOptionsBinding>() {

    val viewModel: SignUpViewModel by activityViewModel()

    override fun getLayoutId(): Int {
        return R.layout.sign_up_gender_step
    }

    override fun onStop() {
        super.onStop()
        loginEvent(SignUpEvent.GENDER_CLOSE)
    }

    override fun onBindingReady(binding: RadioOptionsBinding) {
        binding.btnConfirm.clickListener {
            viewModel.dispatch(UploadGenderTerm.INSTANCE)
        }
        binding.optionGroup.setOnCheckedChangeListener(
            GenderRadioListener(
                target = GENDER,
                binding = binding,
                fragment = this
            )
        )
    }

    companion object {
        /**
         * Target index 0 selects GenderRadioListener's gender branch, which maps the male and
         * female buttons and sends UNKNOWN for any other id.
         */
        const val GENDER = 0

    }
}
