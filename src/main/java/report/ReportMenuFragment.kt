/*
 * Shows a bottom sheet of report reasons for the item given by its id and type arguments. Its
 * ReportViewModel belongs to the parent fragment, so the sheet and the parent share one instance
 * and its flows. setupListeners resets that model and sends the title and type resource arrays as
 * one LoadData event. collectFlows then gathers the state and list flows, and any value on
 * feedEventFlow closes the sheet.
 */
package report

import app.viewmodel.showLoading
import app.viewmodel.hideLoading
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import args.argument
import bottomsheet.BaseBindingBottomSheetFragment
import bottomsheet.SheetConfig
import com.bumptech.glide.setOnSingleClickListener
import app.binding.ListItemBinding
import extensions.observeIn
import io.ixteto.th.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import reportlist.ReportAdapter

class ReportMenuFragment :
    BaseBindingBottomSheetFragment<ListItemBinding>() {

    override val cancelable: Boolean = true

    override val peekHeight = 4

    override val sheetStyle = SheetConfig()

    /**
     * requireParentFragment throws if the sheet is not shown as a child fragment, so it must be
     * added through a parent's child fragment manager.
     */
    val viewModel: ReportViewModel by viewModel(
        ownerProducer = { requireParentFragment() }
    )

    val reportAdapter: ReportAdapter by lazy {
        ReportAdapter(
            onItemClick = { reason -> ReportFunctionAdapter(this, 0).invoke(reason) },
        )
    }

    /**
     * A missing id reads as -1, which is the value initViewModel checks before it dismisses the
     * sheet.
     */
    val reportId: Int by argument(ID) { -1 }

    val reportType: String by argument(TYPE) { "" }

    private val page: String by argument(PAGE_KEY) { "" }

    val otherProfileId: Int by argument(OTHER_PROFILE_ID_KEY) { -1 }

    override val layoutId: Int get() {
        return R.layout.bottom_sheet_other_profile_report_menu
    }

    override fun initViewModel(savedInstanceState: Bundle?) {
        super.initViewModel(savedInstanceState)
        // The sheet's own view model takes the chosen reason's report from here on (the base starts only its own).
        viewModel.start()
        // Nothing to report without an id and a type
        if (reportId == -1 || reportType == "") dismiss()
    }

    override fun setupViews() {
        binding!!.apply {
            titleText.setOnSingleClickListener { dismiss() }
            recyclerView.adapter = reportAdapter
        }
    }

    override fun setupListeners() {
        // This runs on every setupListeners call, so the reasons are requested again after each
        // reset.
        viewModel.resetState()
        viewModel.sendEvent(
            LoadData(
                resources.getStringArray(R.array.report_title).toList(),
                resources.getStringArray(R.array.report_type).toList()
            )
        )
    }

    override fun collectFlows() {
        super.collectFlows()
        viewLifecycleOwner.lifecycleScope.launch {
            // Any value closes the sheet, whether its flag is true or false.
            viewModel.feedEventFlow.collect { dismiss() }
        }
        observeIn(viewModel.uiState)
        // The reasons list and the report's loading (the sheet's collectors).
        viewLifecycleOwner.lifecycleScope.launch { collectOnCreated() }
        viewLifecycleOwner.lifecycleScope.launch { collectOnResumed() }
    }

    companion object {
        /**
         * Keys for the arguments that the delegates above read.
         */
        private const val ID = "ID"
        private const val PAGE_KEY = "PAGE_KEY"
        private const val TYPE = "TYPE"
        private const val OTHER_PROFILE_ID_KEY = "OTHER_PROFILE_ID_KEY"
    }
}
