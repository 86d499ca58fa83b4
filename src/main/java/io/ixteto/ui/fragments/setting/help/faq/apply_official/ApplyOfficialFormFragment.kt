/*
 * Runs an application form whose hosting activity closes on completion, on back, or when the login
 * check fails. observeFlows starts the view model, subscribes to applyCompleted, and then asks the
 * view model to load the form. The confirm button calls submit, and the result arrives through
 * applyCompleted.
 */
package io.ixteto.ui.fragments.setting.help.faq.apply_official

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.apply.ApplyOfficialViewModel
import app.main.ui.BaseBindingFragment
import com.bumptech.glide.ViewHelpers
import app.binding.FormBinding
import extensions.observeEventFlow
import io.ixteto.th.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.isNightMode
import utils.launchInViewModelScope

class ApplyOfficialFormFragment : BaseBindingFragment<FormBinding>() {

    val viewModel: ApplyOfficialViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.fragment_apply_official_form

    override fun shouldRetainOnDestroy(): Boolean = false

    override fun observeFlows() {
        viewModel.start()
        super.observeFlows()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Collected from CREATED, so a completed application finishes the activity even
                // while the fragment is stopped.
                viewModel.applyCompleted.collect { activity?.finish() }
            }
        }
        viewModel.launchInViewModelScope { viewModel.loadForm() }
        observeEventFlow(viewModel.eventFlow)
    }

    override fun onTabSelected(tabBarHeight: Int) {
        // Bottom padding equal to the tab bar height keeps the form's last rows above the bar.
        binding.root.setPadding(0, 0, 0, tabBarHeight)
    }

    override fun checkLoginState() {
        // Any Exception from the base login check is swallowed and the activity is finished
        // instead.
        try {
            super.checkLoginState()
        } catch (e: Exception) {
            activity?.finish()
        }
    }

    override fun onDataReady() {
        // Saving is enabled only when the context is not in night mode.
        binding.saveEnabled = !requireContext().isNightMode()
        binding.viewModel = viewModel
        // Throttled click listeners with the default interval
        ViewHelpers.setOnSingleClickListener(binding.pickerModel.btnBack, 0L, { activity?.finish() }, 3)
        ViewHelpers.setOnSingleClickListener(binding.btnConfirm, 0L, { viewModel.submit() }, 3)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
