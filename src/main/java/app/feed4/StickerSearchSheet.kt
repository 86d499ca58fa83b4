/*
 * Bottom sheet that hosts a view pager of three picker pages, with tabs and a search field above.
 * Setup resets the shared StickerViewModel and clears its query. The observer shows or hides the
 * loading dialog from loadingState. The views step wires the pager, the tabs and the search
 * field's text and editor-action listeners.
 */
package app.feed4

import com.google.android.material.tabs.TabLayoutMediator
import tj.AnalyticsKey
import androidx.appcompat.widget.ClearedSearchWatcher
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

    override val viewModel : StickerViewModel by viewModel()

    /**
     * The three keys fix the pager's pages in order. The adapter is built on its first use, when
     * initViews assigns it to the pager.
     */
    private val adapter by lazy { OnboardingPagerAdapter(this, listOf(AnalyticsKey.PICK_STICKER, AnalyticsKey.PICK_GIF, AnalyticsKey(12))) }

    override fun getLayoutId() = R.layout.bottom_sheet_ve_sticker

    override fun initArguments() {
        viewModel.reset()
        viewModel.setQuery("")
    }

    override fun initObservers() {
        lifecycleScope.launch {
            // repeatOnLifecycle starts collection each time the sheet reaches RESUMED and cancels
            // it when the sheet drops below that state. collectLatest drops a pending update once
            // a newer state arrives.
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
        TabLayoutMediator(binding.tabLayout, binding.viewPager, com.google.firebase.inappmessaging.internal.TabTitlesAndInsets(16)).attach()
        binding.edtSearch.addTextChangedListener(ClearedSearchWatcher(this, 7))

        // Search function
        binding.edtSearch.setOnEditorActionListener(SearchActionListener(this, 0))
    }

    /** The binding while the sheet's view stands (the search field's listener reads it). */
    val viewBinding: SearchTabBaseBinding? get() = _binding

    /** The searches' progress: the loading dialog shows while one runs. */
    fun showLoading(isLoading: Boolean) {
        // loadingDialog is cast to AlertDialog. hide keeps the same dialog instance, so the next
        // true value shows it again.
        if (isLoading) (loadingDialog as androidx.appcompat.app.AlertDialog).show()
        else (loadingDialog as androidx.appcompat.app.AlertDialog).hide()
    }
}
