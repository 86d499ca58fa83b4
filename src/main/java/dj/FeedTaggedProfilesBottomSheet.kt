/*
 * Bottom sheet listing the profiles tagged in one feed. initViewModel attaches the adapter to the
 * recycler view, setupListeners starts the view model and asks it for the list, and collectFlows
 * feeds the view model's state into the adapter for as long as the view lifecycle lasts.
 */
package dj

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.binding.BaseProfileListBinding
import app.bundle.bundleProperty
import app.talderio.TaldeRioAdapter
import bottomsheet.BaseBindingBottomSheetFragment
import bottomsheet.FragmentProvider
import bottomsheet.ViewModelFactory
import io.ixteto.th.R
import kotlinx.coroutines.launch
import navigation.actualNavController

class FeedTaggedProfilesBottomSheet :
    BaseBindingBottomSheetFragment<BaseProfileListBinding>() {
    override fun getSheetState() = 6
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelFactory<FeedTaggedProfilesViewModel>(this, FragmentProvider(7, this), null, 7))
    private val feedId: Int by bundleProperty("FeedTaggedProfilesBottomSheet_FeedId", DefaultFeedIdProvider.DEFAULT)
    /**
     * Handler kind 0 opens a profile's page and kind 1 sends a follow intent; the adapter receives
     * them in that order.
     */
    private val profileAdapterLazy = lazy { TaldeRioAdapter(ProfileClickHandler(this, 0), ProfileClickHandler(this, 1)) }
    override val layoutId: Int = R.layout.bottom_sheet_feed_tagged_profiles

    /** The profiles list's adapter. */
    internal val profileAdapter: TaldeRioAdapter get() = profileAdapterLazy.value
    override fun collectFlows() {
        super.collectFlows()
        viewLifecycleOwner.lifecycleScope.launch { collectLifecycle() }
    }

    fun actualViewModel(): FeedTaggedProfilesViewModel = viewModelLazy.value as FeedTaggedProfilesViewModel

    override fun setupListeners() {
        actualViewModel().start()
        when {
            // -1 is the fallback from DefaultFeedIdProvider when the arguments hold no feed id, so
            // the sheet closes instead of loading.
            feedId == -1 -> actualNavController(this).navigateUp()
            else -> actualViewModel().sendIntent(GetListProfile(feedId))
        }
    }

    override fun setupViews() {
    }

    override fun initViewModel(savedInstanceState: Bundle?) {
        super.initViewModel(savedInstanceState)
        val binding = actualBinding!!
        binding.recyclerView.adapter = profileAdapterLazy.value
    }
    override fun shouldReuseView() = false

    companion object
}
