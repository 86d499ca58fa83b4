/*
 * Lists the user's questions and opens the write screen. The view model is started in
 * onViewCreated, and GetQnaData is sent once the binding is created. Every qnaList emission
 * replaces the adapter's contents. A click on write sends ClickWriteQna, and each value then
 * emitted on openWriteEvent is launched through resultLauncher. The result goes to
 * ActivityResultHandler with this fragment and kind 3, which reaches the view model through
 * requireViewModel.
 */
package io.ixteto.ui.fragments.setting.help.qna

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.main.ui.BaseBindingFragment
import com.bumptech.glide.ViewHelpers
import contract.StartForResultContract
import app.binding.ToolbarButtonsBinding
import extensions.observeEventFlow
import io.ixteto.core.data.model.ScreenName
import io.ixteto.th.R
import kotlinx.coroutines.launch
import support.navigateUp
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.qna.ui.QnaViewModel
import qna.ClickWriteQna
import qna.GetQnaData
import qna.adapter.QnaAdapter
import app.ui.ActivityResultHandler

class QnaFragment : BaseBindingFragment<ToolbarButtonsBinding>() {

    val viewModel: QnaViewModel by viewModel()
    override fun shouldHandleBackPress(): Boolean = false
    override fun shouldRetainOnDestroy(): Boolean = false

    override val screenName = ScreenName.SETTING_QNA

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Created lazily and assigned to the binding in onBindingReady.
     */
    private val qnaAdapter: QnaAdapter by lazy { QnaAdapter(this) }

    override fun getLayoutId(): Int = R.layout.fragment_qna

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.start()
    }

    override fun observeFlows() {
        super.observeFlows()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // submitList swaps in the whole new list on each emission.
                viewModel.qnaList.collect { qnaAdapter.submitList(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Launches happen only while the fragment is resumed, because the collection stops
                // below RESUMED.
                viewModel.openWriteEvent.collect { resultLauncher.launch(it) }
            }
        }
        observeEventFlow(viewModel.eventFlow)
    }

    override fun onCreateBinding() {
        viewModel.sendIntent(GetQnaData)
    }


    override fun onDataReady() {
        // Throttled click listeners with the default interval
        ViewHelpers.setOnSingleClickListener(binding.btnWrite, 0L, { viewModel.sendIntent(ClickWriteQna) }, 3)
        ViewHelpers.setOnSingleClickListener(binding.btnBack, 0L, { navigateUp() }, 3)
    }

    override fun onBindingReady(binding: ToolbarButtonsBinding) {
        binding.adapter = qnaAdapter
    }

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created, as
     * the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(StartForResultContract(), ActivityResultHandler(this, 3))

    /** The screen's view model, for its activity-result callback. */
    fun requireViewModel() = viewModel
}
