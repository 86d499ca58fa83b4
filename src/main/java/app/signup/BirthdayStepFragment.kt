/*
 * Sign-up step where the user picks a birthday: every date change on the picker is sent to the
 * shared sign-up view model at once, and leaving the screen logs a close event. The view model is
 * scoped to the activity, so it is the same instance the other sign-up steps use.
 */
package app.signup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.signup.state.SaveBirthday
import androidx.lifecycle.SwitchLambda
import java.util.Calendar
import app.binding.BirthdayStepBinding
import app.main.ui.BaseBindingFragment
import io.ixteto.th.R
import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import kotlinx.coroutines.launch

class BirthdayStepFragment : BaseBindingFragment<BirthdayStepBinding>() {

    val viewModel:SignUpViewModel by activityViewModel()

    override fun getLayoutId(): Int {
        return R.layout.sign_up_birthday_step
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, not only when the step is finished, so sending the app to the
        // background logs the event too.
        loginEvent(SignUpEvent.BIRTH_CLOSE)
    }

    override fun onBindingReady(binding: BirthdayStepBinding) {
        // The picked date is the account's birthday.
        binding.datePicker.setOnDateChangedListener { _, year, month, day ->
            viewModel.dispatch(SaveBirthday(Calendar.getInstance().apply { set(year, month, day) }.time))
        }
        binding.btnConfirm.clickListener(SwitchLambda(15, this, binding))

    }


    override fun observeFlows() {
        super.observeFlows()
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
            }
        }
    }
}
