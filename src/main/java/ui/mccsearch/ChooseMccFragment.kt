/*
 * Bottom sheet for picking a country code from a searchable list. Country data is loaded by
 * LoadMccList into the view model, search box input becomes OnSearch events through
 * SearchListener, and the filtered list flows back into the adapter through CollectWhenStarted. A
 * tapped row sends OnReturnResult; the view model turns it into OnMccItemClicked, which
 * CollectWhenResumed uses to close the sheet.
 */
package ui.mccsearch

import adapter.ChooseMccAdapter

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import bottomsheet.BaseBindingBottomSheetFragment

import app.binding.SearchHeaderBinding

import decoration.SpaceDecorationFactory

import search.event.OnReturnResult

import ext.observeUiEvents

import io.ixteto.th.R

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import extensions.applyDecoration as applyItemDecoration

class ChooseMccFragment : BaseBindingBottomSheetFragment<SearchHeaderBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Created on first use; each row click hands its value to the view model as an OnReturnResult
     * event.
     */
    val adapter by lazy { ChooseMccAdapter { viewModel.sendEvent(OnReturnResult(it)) } }

    val viewModel: ChooseMccViewModel by viewModel()

    override fun collectFlows() {
        super.collectFlows()
        // Both launches run in the view lifecycle scope, so they are cancelled when the sheet's
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = CollectWhenStarted(this))
        viewLifecycleOwner.lifecycleScope.launch(block = CollectWhenResumed(this))
        observeUiEvents(viewModel.uiEvents)
    }

    override fun initViews() {
        // Close button with the default click debounce
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding!!.btnClose, 0L, { dismiss() }, 3)
        // Three separate SearchListener instances are used, but each one only forwards text to the
        // same view model.
        binding!!.searchView.setTextChangeListener(SearchListener(this))
        binding!!.searchView.setSearchListener(SearchListener(this))
        binding!!.searchView.setTextFocusChangeListener(SearchListener(this))
    }

    override fun onBindingCreated(binding: SearchHeaderBinding) {
        binding.apply {
            // Sets the binding's adapter to the fragment's lazy adapter, which creates it here on
            // first access.
            this.adapter = this@ChooseMccFragment.adapter
        }
    }

    override fun initViewModel(savedInstanceState: Bundle?) {
        super.initViewModel(savedInstanceState)
        viewModel.load()
        // Loads the country list once the fragment is at least CREATED; the list reaches the
        // adapter only through the STARTED collector.
        lifecycleScope.launchWhenCreated(block = LoadMccList(this))
        // Uses binding!!, so this must run after the binding exists.
        binding!!.rcv.applyItemDecoration(
            SpaceDecorationFactory.create(
                this.requireContext(),
                R.drawable.list_divider,
                2
            )
        )
    }

    override val layoutId: Int get() = R.layout.bottomsheet_choose_mcc
}
