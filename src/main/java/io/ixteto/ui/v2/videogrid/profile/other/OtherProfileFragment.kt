/*
 * Shows another user's profile as one list: a header row, a grid of feeds and a loading row,
 * combined in a ConcatAdapter. The arguments set the view model's profile id and nickname before
 * it is initialized. Data reaches the adapters only through the view model's flows, which are
 * collected in onFragmentReady. Scrolling to the bottom loads more, and pulling down refreshes.
 * Feed taps open a viewer that finds this view model in the fragment's Koin scope. Activity
 * results redraw or delete a feed, and the options and report sheets report back through a child
 * fragment result listener.
 */
package io.ixteto.ui.v2.videogrid.profile.other

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.NavigationHelpers
import com.bumptech.glide.ViewHelpers
import app.binding.RefreshListBaseBinding
import grid.GridSpacingDecoration
import app.ui.dialog.DialogHelper
import dialog.LoadingDialog
import extensions.fragmentScope
import extensions.observeEvents
import extensions.orZero
import app.feed.action.DeleteFeed
import app.main.ui.BaseScopeFragment
import grid.EmptyAdapter
import ui.videogrid.adapter.FeedCallback
import ui.videogrid.adapter.FeedGridAdapter
import grid.FeedNavigation
import grid.FooterAdapter
import grid.LoadingAdapter
import grid.ProfileCallback
import helpers.addSpacing
import helpers.openFeedViewer
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.th.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import otherprofile.OtherProfileHeaderAdapter
import app.profile.sync.OtherProfileViewModel
import app.profile.sync.OtherProfileEffectSubscriber
import app.profile.sync.OtherProfileUiEventCollector
import report.ReportMenuFragment
import app.dialog.PositivePalette
import androidx.core.os.bundleOf
import ui.profile.OtherProfileOptionsSheet

class OtherProfileFragment :
    BaseScopeFragment<RefreshListBaseBinding>(),
    FeedCallback,
    ProfileCallback,
    FeedNavigation {

    override val layoutResId: Int
        get() = R.layout.layout_toolbar_with_list

    override fun isFullScreen(): Boolean
        = false

    /**
     * The same name serves as the Koin qualifier and as the screen name passed to the viewer, so
     * both must match.
     */
    private val feedScreenName: String by lazy { javaClass.simpleName }
    val viewModel: OtherProfileViewModel by lazy { getViewModel<OtherProfileViewModel>() }
    val headerAdapter by lazy { OtherProfileHeaderAdapter(this) }
    val gridAdapter: FeedGridAdapter by lazy { FeedGridAdapter(this) }
    private val loadingAdapter by lazy { LoadingAdapter() }
    private val emptyAdapter by lazy { EmptyAdapter() }
    /**
     * Order matters: adapter positions count the header rows first, which the span lookup relies
     * on.
     */
    private val listAdapter by lazy { ConcatAdapter(headerAdapter, gridAdapter, loadingAdapter) }
    private val footerAdapter by lazy { FooterAdapter() }
    private val spacingDecoration: GridSpacingDecoration by lazy { GridSpacingDecoration(requireContext()) }
    private val loadingState by lazy { LoadingDialog(requireContext()) }

    override fun readArguments(): Boolean {
        // Missing arguments become id 0 and an empty nickname.
        val profileId = arguments?.getInt("PROFILE_ID").orZero()
        val nickname = arguments?.getString("NICKNAME") ?: ""

        viewModel.setProfileArgs(profileId, nickname)
        viewModel.initialize()

        // Always true.
        return true
    }

    override fun setupRecyclerView() {
        with(binding) {
            // With no animator, item changes redraw in place without the default change animation.
            list.itemAnimator = null
            list.addSpacing(spacingDecoration)
        }
    }

    override fun setupListeners() {
        with(binding) {
            ViewHelpers.setOnSingleClickListener(emptyState.btnBack, 0L, { requireActivity().finish() }, 3)

            (list.layoutManager as GridLayoutManager).spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    // Header rows span the full width and every later row takes one cell; with one
                    // header row and 3 spans, position 0 → 3 and position 1 → 1.
                    override fun getSpanSize(position: Int): Int =
                        if (position < headerAdapter.itemCount) {
                            (binding.list.layoutManager as GridLayoutManager).spanCount
                        } else {
                            1
                        }
                }

            list.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Only downward scrolls that reach the end trigger this, and it can fire
                        // on each such scroll event.
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            viewModel.loadMore()
                        }
                    }
                },
            )

            refreshLayout.setOnRefreshListener {
                viewModel.refresh()
            }

            // The block state is read at click time and handed to the sheet in its arguments.
            ViewHelpers.setOnSingleClickListener(emptyState.btnOption, 0L, { OtherProfileOptionsSheet().apply { arguments = bundleOf("IsBlocked" to viewModel.isBlocked()) }.show(childFragmentManager, "OtherProfileOptionsBottomSheet") }, 3)
        }
    }

    override fun bindBinding(binding: RefreshListBaseBinding) {
        binding.adapter = listAdapter
        // The toolbar's options button (share, block, report) shows on another user's profile.
        binding.setIsRefreshing(true)
    }

    override fun onItemClick(position: Int) {
        openFeedAt(position)
    }

    override fun openFeedAt(position: Int) {
        // Maps an adapter position to a feed index; a negative value (such as a header row) opens
        // nothing.
        val index = viewModel.feedIndexOf(position)
        if (index >= 0) {
            // The list links to this screen's scope and finds the profile's view model there under the screen's name.
            scope.declare<app.feed.action.FeedViewModel>(viewModel, org.koin.core.qualifier.named(feedScreenName))
            // The viewer gets the feed index, not the adapter position.
            openFeedViewer(index, this, scope.id, feedScreenName)
        }
    }

    override fun onFeedOptionsClick(position: Int) {
        // Positions with no feed are ignored.
        val entity = viewModel.feedAt(position) ?: return
        NavigationHelpers.openViolation(this, entity)
    }

    override fun onShieldClick() {
        // The dialog only informs; its positive button has no action.
        DialogHelper.build(
            requireContext(),
            getString(R.string.shield_check_popup_title),
            getString(R.string.shield_check_popup_content),
            PositivePalette,
            onPositiveClick = null,
        ).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            1541 -> {
                data?.let {
                    // A missing position falls back to 0; the redraw is posted so it runs after
                    // the current layout pass.
                    val position = it.getIntExtra("position", INITIAL_POSITION)
                    binding.list.post {
                        gridAdapter.notifyItemChanged(position)
                    }
                }
            }
            3699 -> {
                if (data != null) {
                    val feedEntity =
                        if (Build.VERSION.SDK_INT >= 33) {
                            data.getParcelableExtra("FeedEntity", FeedEntity::class.java)
                        } else {
                            data.getParcelableExtra<Parcelable>("FeedEntity") as? FeedEntity
                        }
                    feedEntity?.let { viewModel.dispatch(DeleteFeed(it)) }
                }
            }
        }
    }

    companion object {
        private const val INITIAL_POSITION = 0
    }

    override fun onFragmentReady() {
        super.onFragmentReady()

        fragmentScope().launch {
            // The header is rebound on each new profile value.
            viewModel.profile.collect { headerAdapter.bind(it) }
        }

        fragmentScope().launch {
            // Each emitted list replaces the grid's contents through submitList.
            viewModel.feeds.collect { gridAdapter.submitList(it) }
        }

        // Results from the options and report sheets arrive on this key; the listener is tied to
        // the view's lifecycle.
        childFragmentManager.setFragmentResultListener(
            "OtherProfile:request:key",
            viewLifecycleOwner,
        ) { _, bundle ->
            // The report row opens the report sheet for this profile on this screen's child manager (the sheet shares its
            // parent's view model); share and block go to the view model.
            if (bundle.getBoolean("OtherProfile:action:report")) {
                val profileId = viewModel.profileId
                ReportMenuFragment().apply {
                    // The profile id goes in twice, as the report target and as the other-profile
                    // key.
                    arguments = bundleOf("TYPE" to "TYPE_PROFILE", "ID" to profileId, "OTHER_PROFILE_ID_KEY" to profileId)
                }.show(childFragmentManager, "ReportBottomSheet")
            }
            // This runs for every result, including report requests.
            viewModel.onRequestResult(bundle)
        }

        observeEvents(viewModel.uiEvents)

        // The loading state and the effects (share text, toasts, the end of a refresh).
        fragmentScope().launch { OtherProfileEffectSubscriber(this@OtherProfileFragment)() }
        // Both collectors run in the fragment scope alongside the data collectors above.
        fragmentScope().launch { OtherProfileUiEventCollector(this@OtherProfileFragment)() }
    }
}
