/*
 * Hosts the nickname sign-up step. It shares the activity-scoped SignUpViewModel and starts the
 * nickname lifecycle work when flows are observed. It logs an event on each resume and, once the
 * binding is ready, wires the step's check boxes, nickname field and buttons to listener objects.
 */
package app.signup

import app.analytics4.LoginEvent as IndexedAction
import androidx.lifecycle.lifecycleScope
import app.main.ui.BaseBindingFragment
import app.binding.LoginFormBinding as SignUpNicknameStepBinding
import io.ixteto.th.R
import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracking.logEvent as postAction
import com.bumptech.glide.setOnSingleClickListener

class SignUpNicknameFragment : BaseBindingFragment<SignUpNicknameStepBinding>() {
    /**
     * ownerProducer scopes the view model to the activity, so any fragment of that activity that
     * asks for it the same way gets this instance.
     */
    val viewModel: SignUpViewModel by viewModel(ownerProducer = {
        requireActivity()
    })

    /**
     * Public accessor for the top-level suspend functions, which receive the fragment as owner
     * rather than running inside it.
     */
    fun getSignUpViewModel(): SignUpViewModel {
        return viewModel
    }

    override fun observeFlows() {
        super.observeFlows()
        // The view lifecycle scope cancels this work when the view is destroyed, while
        // repeatOnLifecycle inside follows the fragment's own lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            launchNicknameLifecycle(this@SignUpNicknameFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        postAction(IndexedAction(8))
    }

    override fun getLayoutId(): Int {
        return R.layout.sign_up_nickname_step
    }

    override fun onBindingReady(binding: SignUpNicknameStepBinding) {
        // The same listener class serves all four options, and each instance gets the fragment
        // plus an index telling it apart.
        binding.optionOne.setOnCheckedChangeListener(TermsCheckedListener(this, 3))
        binding.optionFour.setOnCheckedChangeListener(TermsCheckedListener(this, 1))
        binding.optionThree.setOnCheckedChangeListener(TermsCheckedListener(this, 2))
        binding.optionTwo.setOnCheckedChangeListener(TermsCheckedListener(this, 0))
        binding.tvAgreeAll.setOnSingleClickListener(action = TermsClickAction(this, 0))
        binding.etNickname.addTextChangedListener(IndexedTextWatcher(this, 4))
        // Single-click listeners share one action class, and the index distinguishes agree-all,
        // confirm and the two terms icons.
        binding.btnConfirm.setOnSingleClickListener(action = TermsClickAction(this, 1))
        binding.ivTermsService.setOnSingleClickListener(action = TermsClickAction(this, 2))
        binding.ivTermsInfo.setOnSingleClickListener(action = TermsClickAction(this, 3))
        binding.groupTermsAds.hide()
    }
}
