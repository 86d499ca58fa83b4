package io.ixteto.ui.fragments.setting.help.qna.write

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SwitchLambda
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.bundle.bundleProperty
import app.main.ui.BaseBindingFragment
import com.bumptech.glide.ViewHelpers
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.InquiryBase
import extensions.observeEventFlow
import io.ixteto.core.data.model.ScreenName
import io.ixteto.th.R
import kotlinx.coroutines.launch
import support.navigateUp
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.qna.write.EmptyStringSupplier
import app.qna.write.WriteQnaViewModel
import app.qna.action.GetQnaTypeList
import qnawriteintent.RemoveAttachment
import qnawriteintent.SetAttachment
import app.ui.ActivityResultHandler
import app.qna.write.CollectTypeSelectionCoroutine
import app.qna.write.CollectTypesCoroutine
import app.qna.write.CollectPickedUriCoroutine

class WriteQnaFragment : BaseBindingFragment<InquiryBase>() {

    val viewModel: WriteQnaViewModel by viewModel()

    override val screenName = ScreenName.SETTING_WRITE_QNA

    override fun shouldHandleBackPress(): Boolean = false
    override fun shouldRetainOnDestroy(): Boolean = false

    private var dialog: AppCompatDialog? = null

    /** The inquiry type picker; built once the types are loaded. */
    var typeDialog: android.app.Dialog? = null

    /** The image picker (the attachment launcher). */
    val imagePickerLauncher get() = attachmentLauncher

    /** The form's view model, as its collectors reach it. */
    fun qnaViewModel(): WriteQnaViewModel = viewModel


    override fun getLayoutId(): Int = R.layout.fragment_qna_write

    val page by bundleProperty(
        "PAGE_KEY", EmptyStringSupplier
    )

    override fun onSetupArguments() {
        viewModel.sendIntent(GetQnaTypeList.INSTANCE)
    }

    override fun setupViewModel(savedInstanceState: Bundle?) {
        super.setupViewModel(savedInstanceState)
        viewModel.start()
    }

    override fun observeFlows() {
        super.observeFlows()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Collected from CREATED, so a finished send still closes the screen while the
                // fragment is stopped.
                viewModel.sendComplete.collect {
                    // The questions list reloads on this result (ActivityResultHandler kind 3).
                    requireActivity().setResult(android.app.Activity.RESULT_OK, android.content.Intent().putExtra("POST_WRITE_QNA_SUCCESS", true))
                    requireActivity().finish()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each new type list forces every binding expression to re-evaluate so the views
                // pick up the types.
                viewModel.qnaTypeList.collect { binding.invalidateAll() }
            }
        }
        lifecycleScope.launch {
            // The inquiry types build the type picker; the picked type and file are shown on the form.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch { with(CollectTypesCoroutine(this@WriteQnaFragment)) { invoke() } }
                launch { with(CollectTypeSelectionCoroutine(this@WriteQnaFragment)) { invoke() } }
                launch { with(CollectPickedUriCoroutine(this@WriteQnaFragment)) { invoke() } }
            }
        }
        observeEventFlow(viewModel.eventFlow)
    }

    override fun onDataReady() {
        with(binding) {
            // Throttled click listeners with the default interval
            ViewHelpers.setOnSingleClickListener(layoutAttachment, 0L, { attachmentLauncher.launch("image/*") }, 3)
            ViewHelpers.setOnSingleClickListener(rightContainer, 0L, { viewModel.sendIntent(RemoveAttachment) }, 3)
            // The text is read at click time, so the latest edit is what gets sent.
            ViewHelpers.setOnSingleClickListener(layoutSend, 0L, SwitchLambda(14, this@WriteQnaFragment, this), 3)
            ViewHelpers.setOnSingleClickListener(btnBack, 0L, { navigateUp() }, 3)
            // The inquiry type row opens the type picker once the types are loaded.
            ViewHelpers.setOnSingleClickListener(layoutInquiry, 0L, { typeDialog?.show() }, 3)
        }
    }

    /**
     * Registered at construction, as registerForActivityResult must be called before CREATED. A
     * null uri, when nothing is picked, sends no intent and keeps any current attachment.
     */
    private val attachmentLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), ActivityResultHandler(this, 4))

    /** The screen's view model, for its activity-result callback. */
    fun requireViewModel() = viewModel
}
