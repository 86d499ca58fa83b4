/*
 * Lets the user pick a region from a country list in a bottom sheet. In sign-up mode a pick goes
 * to the activity-scoped SignUpViewModel as SaveRegion; otherwise it goes to
 * RegionSelectionViewModel as SaveSelectedRegion. Outside sign-up, sharedViewModel also gets
 * HandleFlowAfterSelectingRegion whenever the view is torn down. The view model's state fills the
 * adapter. Closing always hides the sheet first and defers to the base checkLoginState only once
 * the sheet is hidden.
 */
package io.ixteto.ui.v2.userregion

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration

import com.bumptech.glide.setOnSingleClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.binding.RegionSelectionBaseBinding

import feed.HandleFlowAfterSelectingRegion

import app.main.ui.BaseBindingFragment

import io.ixteto.th.R
import io.ixteto.ui.v2.authentication.signup.SignUpViewModel

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import region.RegionSelectionViewModel
import region.SaveSelectedRegion

import region.picker.CountryAdapter

import app.signup.state.SaveRegion
import app.viewmodel.dispatch
import app.home2.sharedViewModel

class RegionSelectionFragment : BaseBindingFragment<RegionSelectionBaseBinding>() {
    val regionViewModel: RegionSelectionViewModel by lazy { getViewModel() }
    val signUpViewModel: SignUpViewModel by viewModel(ownerProducer = { requireActivity() })
    /**
     * Read once on first use, so a later change to signUpViewModel.isSignUpMode is not seen here.
     */
    val isSignUpMode: Boolean by lazy { signUpViewModel.isSignUpMode }
    /**
     * Taken from regionList's root on first use, which needs binding to be non-null at that
     * moment.
     */
    val bottomSheetBehavior: BottomSheetBehavior<*> by lazy { BottomSheetBehavior.from(binding!!.regionList.root) }
    val regionAdapter by lazy {
        CountryAdapter { onRegionSelected(it) }
    }

    fun onRegionSelected(region: Triple<*, *, *>) {
        if (isSignUpMode) {
            // Only the triple's first and third fields are kept; the second is dropped.
            signUpViewModel.dispatch(SaveRegion(Pair(region.first, region.third)))
        } else {
            // The picked region itself is not passed along in this mode.
            regionViewModel.dispatch(SaveSelectedRegion)
        }
    }

    override fun onDestroyView() {
        // This also runs when the view is destroyed for a configuration change, not only when
        // leaving the screen.
        if (!isSignUpMode)
            sharedViewModel.dispatch(HandleFlowAfterSelectingRegion.INSTANCE)
        super.onDestroyView()
    }

    override fun onSetupArguments() {
        regionViewModel.initialize()
    }

    override fun onDataReady() {
        binding!!.run {
            btnClose.setOnSingleClickListener {
                checkLoginState()
            }
            with(regionList.recyclerView) {
                adapter = regionAdapter
                layoutManager = LinearLayoutManager(requireContext())
                addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            }
            btnExpand.setOnSingleClickListener {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            if (isSignUpMode) {
                bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // Offsets run from -1 (hidden) through 0 (collapsed) to 1 (expanded), so
                        // any drag above the collapsed height finishes a RegionSelectionActivity.
                        // The isFinishing check stops later slide calls from finishing it again.
                        if (slideOffset > 0) {
                            if (requireActivity() is RegionSelectionActivity) {
                                if (!requireActivity().isFinishing) {
                                    requireActivity().finish()
                                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                                }
                            }
                        }
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_EXPANDED -> Unit
                            // When closing in sign-up mode, the first checkLoginState sets
                            // STATE_HIDDEN. This callback then calls it again, and because the
                            // sheet is now hidden it goes to super; without the callback, a second
                            // close is needed.
                            BottomSheetBehavior.STATE_HIDDEN -> checkLoginState()
                        }
                    }
                })
            }
        }
    }

    override fun checkLoginState() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            super.checkLoginState()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_region_selection
    override fun observeFlows() {
        super.observeFlows()
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // Each emitted state replaces the whole list through submitList.
                    regionViewModel.state.collect { state ->
                        regionAdapter.submitList(state.countries)
                    }
                }
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Events are taken while STARTED and dropped.
                    regionViewModel.events.collect {}
                }
            }
        }
    }
}
