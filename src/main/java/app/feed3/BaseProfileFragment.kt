package app.feed3

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.AbstractListBinding
import org.koin.core.module.Module
import org.koin.core.context.unloadKoinModules
import org.koin.core.qualifier.named
import org.koin.core.context.loadKoinModules
import org.koin.core.context.GlobalContext
import app.dialog.PositivePalette
import app.feed.action.DeleteFeed
import app.helpers.applyDivider
import extensions.observeEvents
import app.main.ui.BaseScopeFragment
import app.search.pick.GridSpanLookup
import app.ui.dialog.DialogHelper
import app.ui.state.ProfileCallback
import com.google.android.material.appbar.AppBarLayout
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.th.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.videogrid.adapter.FeedCallback
import ui.videogrid.adapter.FeedGridAdapter
import decoration.GridSpacingItemDecoration

abstract class BaseProfileFragment : BaseScopeFragment<AbstractListBinding>(), ProfileCallback,
    FeedCallback {

    var observer: Job? = null

    open val trackingInfo: Module get() = getScopeOwner()

    /**
     * Unique per fragment instance; it serves as both the linked scope id and its qualifier.
     */
    val requestId = System.nanoTime().toString()

    @JvmField val shieldAdapterLazy = lazy { ShieldAdapter() }
    private val sectionAdapterLazy = lazy { createItemAdapter() }
    @JvmField val headerAdapterLazy = lazy { createHeaderAdapter() }
    private val emptyListAdapterLazy = lazy { createEmptyFeedsAdapter() }
    private val gridAdapterLazy = lazy { createGridAdapter() }
    private val spacingLazy = lazy { GridSpacingItemDecoration() }
    private val footerAdapterLazy = lazy { createFooterAdapter() }
    private val divider = lazy { createDivider() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; cancelled results are ignored.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            1541 -> {
                if (data != null) {
                    val index = data.getIntExtra("id", 0)
                    // A missing "id" extra reads as 0, so ids of 0 or below never trigger a
                    // scroll.
                    if (index > 0) {
                        // The position is looked up among entities that pass shouldShowEntity, not
                        // the raw list.
                        val list = viewModel.entitiesState.value.orEmpty().filter {
                            viewModel.shouldShowEntity(it)
                        }
                        val ind = list.indexOfFirst {
                            it.id == index
                        }
                        // The app bar is expanded only when the target is within the first six
                        // items (index 5 or less).
                        expandAppBarAndScroll(ind, ind <= 5, false)
                    }
                }
            }

            3699 -> {
                if (data != null) {
                    // From API 33 the typed overload is used; older releases fall back to a safe
                    // cast, so a non-FeedEntity extra gives null.
                    val feed = if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableExtra("FeedEntity", FeedEntity::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra<Parcelable>("FeedEntity") as? FeedEntity
                    }
                    if (feed != null) {
                        viewModel.dispatch(DeleteFeed(feed))
                    }
                }
            }
        }
    }

    override fun onCreateScope() {
        loadKoinModules(trackingInfo)
        val linkedScope = GlobalContext.get().createScope(requestId, named(requestId))
        scope.linkTo(linkedScope)
    }

    val sectionAdapter: FeedGridAdapter
        get() = sectionAdapterLazy.value

    override fun onOpenEntity(position: Int) {
        val entity = viewModel.entityAt(position) ?: return
        openEntityDetails(entity)
    }

    override fun showShieldCheckPopup() {
        val dialog = DialogHelper.createDialog(
            requireContext(),
            getString(R.string.shield_check_popup_title),
            getString(R.string.shield_check_popup_content),
            PositivePalette,
            negativeText = null,
            positiveText = R.string.ok
        )
        dialog.show()
    }

    // The tab's view model starts with the screen (its start loads the first page), as the settings screens start theirs.
    override fun setupViewModel(savedInstanceState: android.os.Bundle?) {
        super.setupViewModel(savedInstanceState)
        viewModel.start()
    }

    override fun observeData() {
        super.observeData()
        u1()

        lifecycleScope.launch {
            viewModel.entityFlow
                .flowWithLifecycle(lifecycle)
                .collectLatest {
                    sectionAdapter.updateList(it.entities, it.changeId)
                }
        }

        lifecycleScope.launch {
            viewModel.scrollToTop.collectLatest(RefreshFlagCollector(this@BaseProfileFragment, null) as suspend (Boolean) -> Unit)
        }

        // The empty tab's rows and the load-more row under the cells.
        lifecycleScope.launch {
            viewModel.showEmptyView.collectLatest(HeaderListCollector(this@BaseProfileFragment, null) as suspend (List<Any>) -> Unit)
        }
        lifecycleScope.launch {
            viewModel.loadMore.collectLatest(ShieldListCollector(this@BaseProfileFragment, null) as suspend (List<Any>) -> Unit)
        }

        observeEvents(viewModel.events)
    }

    override val hasToolbar: Boolean
        get() = false

    override val layoutResId: Int
        get() = R.layout.fragment_personal_profile_page

    override fun bindBinding(binding: AbstractListBinding) {
        binding.run { adapter = gridAdapterLazy.value }
    }

    override fun setupRecyclerView() = with(binding!!) {
        recyclerView.itemAnimator = null
        recyclerView.applyDivider(divider.value)
        (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
            GridSpanLookup(this@BaseProfileFragment)
        recyclerView.addOnScrollListener(FeedScrollListener(this@BaseProfileFragment))
    }

    override fun onScopeClosed() {
        unloadKoinModules(trackingInfo)
    }

    override fun onBackPressed(): Boolean {
        viewModel.close()
        // Returning true consumes the back press after closing the view model.
        return true
    }

    override fun onPageSelected(page: Int) {
        selectPage(page)
    }

    /** The empty profile row's camera button opens the camera (the main screen's, as NavigateToCamera does). */
    override fun onClickCamera() = com.bumptech.glide.NavigationHelpers.openMain(this, 50)

    override fun onStop() {
        if (!scope.isActive) {
            scope.cancel()
        }
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        viewModel.dispatch(RemoveItemByPredicate.INSTANCE)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /** The profile screen's name for [expandAppBarAndScroll] (a tab tapped again, a failed playback). */
    fun refreshList(pos: Int, expand: Boolean?, delay: Boolean) = expandAppBarAndScroll(pos, expand, delay)

    fun expandAppBarAndScroll(
        pos: Int,
        expand: Boolean?,
        delay: Boolean
    ) {
        // Failures are swallowed, including binding being null once the view is destroyed.
        runCatching {
            // A null expand leaves the app bar as it is.
            if (expand != null) {
                parentFragment?.view?.findViewById<AppBarLayout>(R.id.appBarLayout)
                    ?.setExpanded(
                        expand,
                        delay
                    )
            }
            observer?.cancel(null)
            binding!!.recyclerView.run {
                // Posting defers the scroll until after the pending layout pass.
                post {
                    scrollToPosition(pos)
                }
            }
        }
    }

    // The tabs' names for the base's members (the liked-videos tab, the private-videos tab and the
    // feed tab each name them differently): the view model, the module of the tab's scope, the
    // scope's id, the collectors they add and the cell they open.

    /** The tab's view model; a tab overrides this, [createViewModel] or [getFeedViewModel]. */
    open fun getViewModel(): FeedViewModel = createViewModel()

    /** The tab's view model under the liked-videos tab's name for it. */
    open fun createViewModel(): FeedViewModel = getFeedViewModel()

    /** The tab's view model under the public feed tab's name for it. */
    open fun getFeedViewModel(): FeedViewModel =
        throw IllegalStateException("${javaClass.simpleName} gives no view model")

    /** The module of the tab's scope; a tab overrides this or [getModuleBuilder]. */
    open fun getScopeOwner(): Module = getModuleBuilder()

    /** A tab without a module of its own registers an empty one. */
    open fun getModuleBuilder(): Module = org.koin.dsl.module { }

    /** The id (and qualifier) of the tab's scope. */
    val scopeId: String get() = requestId

    /** The tab's own collectors, started with the base's (observeData). */
    open fun setupObservers() {}

    open fun u1() = setupObservers()

    /** A tapped cell opens the tab's video list at that feed. */
    override fun onItemClick(feedId: Int) = openLikedVideo(feedId)

    open fun openLikedVideo(position: Int) = onProfileUnfollow(position)

    /** The public feed tab's name for a tapped cell (the cell's feed id). */
    open fun onProfileUnfollow(profileId: Int) {}
}

/** The tab's view model ([BaseProfileFragment.getViewModel]) under the name the tabs' Kotlin code reads. */
val BaseProfileFragment.viewModel: FeedViewModel get() = getViewModel()
