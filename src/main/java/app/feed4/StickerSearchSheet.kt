package app.feed4

import androidx.appcompat.widget.t2_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.SearchTabBaseBinding
import app.editor.dialog.BaseBottomSheetFragment
import app.ui2.OnboardingPagerAdapter
import io.ixteto.th.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bottom sheet for choosing stickers
 */
class StickerSearchSheet : BaseBottomSheetFragment<SearchTabBaseBinding>() {

    companion object {
        const val TAG_INDEX = 0
    }

    private val viewModel : StickerViewModel by viewModel()

    private val adapter by lazy { OnboardingPagerAdapter(this) }

    override fun getLayoutId() = R.layout.bottom_sheet_ve_sticker

    /**
     * Resets the view model before setting the empty query, so each opening starts from a cleared,
     * unfiltered search.
     */
    override fun initArguments() {
        viewModel.reset()
        viewModel.setQuery("")
    }

    override fun initObservers() {
        lifecycleScope.launch {
            // Collects only while resumed. Collection is cancelled on pause and restarts on
            // resume, and collectLatest drops an unfinished showLoading when a newer state
            // arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.loadingState.collectLatest(::showLoading)
            }
        }
    }

    override fun initViews() {
        binding.viewPager.apply {
            adapter = this@StickerSearchSheet.adapter
            isUserInputEnabled = false  // Turn off gesture swipe viewpager2
        }
        // Config for tabs
        za.p_2(binding.tabLayout, binding.viewPager, com.google.firebase.inappmessaging.internal.k_2(16)).a()
        binding.edtSearch.addTextChangedListener(t2_2(this, 7))

        // Search function
        binding.edtSearch.setOnEditorActionListener(SearchActionListener(this, 0))
    }
}
