/*
 * Shows the FAQ list in a recycler and a dialog confirming that an application was sent. The
 * fragment passes itself to FaqAdapter as its listener, and the adapter is bound in
 * onBindingReady. When the binding is created, the fragment sends GetFaq with the index taken from
 * its arguments, and refreshState sends the same request again. The list, the loading state and
 * the write flow come from view-model flows collected in observeFlows. The confirmation dialog
 * appears either when applyDone emits or when an activity result carries the success string.
 */
package io.ixteto.ui.fragments.setting.help.faq

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.main.ui.BaseBindingFragment
import com.bumptech.glide.ViewHelpers
import app.binding.CoordinatorRecyclerBinding
import app.ui.dialog.DialogHelper
import extensions.observeEventFlow
import app.creator.CreatorViewModel
import app.creator.FaqResumedLifecycleCoroutine
import app.creator.FaqLifecycleCreatedCoroutine
import app.creator.action.ClickWrite
import app.creator.action.GetFaq
import feature.faq.FaqAdapter
import feature.faq.FaqListener
import io.ixteto.core.data.model.ScreenName
import io.ixteto.th.R
import kotlinx.coroutines.launch
import support.navigateUp
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dialog.PositivePalette

class FaqFragment : BaseBindingFragment<CoordinatorRecyclerBinding>(), FaqListener {
    val viewModel: CreatorViewModel by viewModel()
    override fun shouldHandleBackPress(): Boolean = false
    override fun shouldRetainOnDestroy(): Boolean = false

    override val screenName = ScreenName.SETTING_FAQ

    companion object {
        const val DEFAULT_VALUE = 0

        /** The argument that names the FAQ entry to open (SettingFAQActivity sets it). */
        const val SELECT_FAQ_INDEX_KEY = "selectFaqIndex"
    }

    /**
     * Built lazily, so the adapter is first created when onBindingReady assigns it to the binding.
     */
    val faqAdapter: FaqAdapter by lazy { FaqAdapter(this) }

    /**
     * Read once on first use. requireArguments throws if the fragment has no arguments, and a
     * missing key gives null, which then fails the !! in onCreateBinding and refreshState.
     */
    val selectFaqIndex by lazy { requireArguments().getString(SELECT_FAQ_INDEX_KEY) }
    override fun getLayoutId(): Int = R.layout.fragment_faq

    override fun setupViewModel(savedInstanceState: Bundle?) {
        super.setupViewModel(savedInstanceState)
        viewModel.start()
    }

    override fun observeFlows() {
        super.observeFlows()
        // From CREATED on: the list and the faqState flag (FaqLoadCollector).
        lifecycleScope.launch(block = FaqLifecycleCreatedCoroutine(this))
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // This collection is cancelled whenever the fragment drops below RESUMED and
                // starts again on each resume.
                viewModel.applyDone.collect { showApplyDoneDialog() }
            }
        }
        // While resumed: the loading indicator and the write button's profile dialog (FaqRefreshCollector).
        lifecycleScope.launch(block = FaqResumedLifecycleCoroutine(this))
        observeEventFlow(viewModel.eventFlow)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK together with the exact success string shows the dialog. Any other code,
        // a null intent or a different extra is ignored.
        if (resultCode == Activity.RESULT_OK) {
            val result = data?.getStringExtra("ApplyOfficialFormFragment_RESULT_KEY")

            if (result == "ApplyOfficialFormFragment_RESULT_SUCCESS") {
                showApplyDoneDialog()
            }
        }
    }

    fun showApplyDoneDialog() {
        // showDialog builds the dialog and the trailing show() displays it, with a single OK
        // button in the positive palette.
        DialogHelper.showDialog(
            requireContext(),
            getString(R.string.celeb_apply_done_popup),
            firstButtonType = PositivePalette,
            positiveText = R.string.ok
        ).show()
    }


    override fun onCreateBinding() {
        // The request is made once per binding creation. A missing index argument throws here,
        // before any request is sent.
        viewModel.sendIntent(GetFaq(selectFaqIndex!!))
    }

    override fun onDataReady() {
        // Throttled click listeners with the default interval
        ViewHelpers.setOnSingleClickListener(binding.btnWrite, 0L, { viewModel.sendIntent(ClickWrite) }, 3)
        ViewHelpers.setOnSingleClickListener(binding.btnBack, 0L, { navigateUp() }, 3)
    }

    /** A true faqState (FaqPublicToggleCollector): the FAQ loads again. */
    fun refreshState() = viewModel.sendIntent(GetFaq(selectFaqIndex!!))

    override fun onBindingReady(binding: CoordinatorRecyclerBinding) {
        binding.adapter = faqAdapter
    }
}
