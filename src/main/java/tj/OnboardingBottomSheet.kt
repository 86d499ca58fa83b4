/*
 * Shows onboarding pages as a looping, tabbed pager inside a bottom sheet. Setting the view model
 * up clears the stored flag that asks for the sheet, then binds the pager, tabs and a
 * PageChangeListener of kind 0. That listener reads this sheet's adapter to find the last page. On
 * stop, the sheet may fire one follow-up effect.
 */
package tj

import android.os.Bundle
import c2.LazyProvider
import feed.BoosterBubbleEffect
import feed.TobeCelebEffect
import io.ixteto.th.R
import bottomsheet.BaseBindingBottomSheetFragment
import app.binding.BottomSheetOnboardingBinding
import pe.PagerFragmentAdapter
import app.runnable.LoadErrorPolicy
import com.google.android.material.tabs.TabLayoutMediator

class OnboardingBottomSheet : BaseBindingBottomSheetFragment<BottomSheetOnboardingBinding>() {

    override val layoutId: Int = R.layout.bottom_sheet_onboarding

    /**
     * Built on first access and cast to PagerFragmentAdapter wherever it is read.
     */
    val adapter = lazy(LazyProvider(this, 16))

    override fun onStop() {
        val viewModel = appVm
        // Follow-up effects are sent only while countdownStateAlias holds a value.
        if (viewModel.countdownStateAlias.value != null) {
            // The celebration effect wins over the booster bubble. Its flag is left set here.
            if (viewModel.sharedPref.showTobeCeleb) {
                viewModel.sendEffect(TobeCelebEffect.INSTANCE)
            } else if (viewModel.onboardingPending) {
                viewModel.sendEffect(BoosterBubbleEffect.INSTANCE)
                // Clearing the pending flag makes the booster bubble fire only once.
                viewModel.onboardingPending = false
            }
        }

        super.onStop()
    }

    override fun initViewModel(savedInstanceState: Bundle?) {
        super.initViewModel(savedInstanceState)

        // Cleared before the views are bound, so the sheet is not requested again even if setup
        // fails.
        appVm.sharedPref.showOnboardingBottomSheet = false

        _binding!!.setup()
    }

    private fun BottomSheetOnboardingBinding.setup() {
        pager.adapter = adapter.value as PagerFragmentAdapter
        // Index 1 is the first page that PageChangeListener treats as real. Index 0 is the edge it
        // jumps away from.
        pager.setCurrentItem(START_PAGE, false)

        TabLayoutMediator(
            tabLayout, pager, LoadErrorPolicy(this@OnboardingBottomSheet, 24)
        ).attach()

        // Binding goes first and the sheet second, matching the casts in kind 0.
        pager.registerOnPageChangeCallback(
            PageChangeListener(
                0,
                this,
                this@OnboardingBottomSheet
            )
        )
    }

    private companion object {
        const val START_PAGE = 1
    }
}
