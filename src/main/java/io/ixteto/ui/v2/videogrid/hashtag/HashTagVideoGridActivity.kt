/*
 * Shows a hashtag's videos as a grid, with a header and a status row joined in one ConcatAdapter.
 * onPreCreate loads this screen's Koin module and links its dependency scope; onDestroy closes
 * that scope, and unloadModules unloads the same module instance. initData copies the hashtag id
 * and name from the intent into the view model and starts loading, and a pull-to-refresh loads
 * again. A video tap opens HashtagVideoListActivity for result 1541, whose returned position
 * scrolls the grid. Result 3699 carries an edited FeedEntity back to the view model.
 */
package io.ixteto.ui.v2.videogrid.hashtag

import android.view.View
import search.pick.ClickListener
import app.actions.TrackedActivity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.openWriterProfile
import com.bumptech.glide.setOnSingleClickListener

import app.binding.RefreshListBaseBinding

import decoration.GridSpacingItemDecoration

import dialog.AlertDialogFactory

import feedaction.UpdateVideoIntent

import feedgrid.ChannelListCallback
import ui.videogrid.adapter.FeedCallback
import ui.videogrid.adapter.FeedGridAdapter

import app.hashtag.grid.CreatedStateCollector
import app.hashtag.grid.HashTagViewModel
import app.hashtag.grid.HashTagDependencyProvider
import app.hashtag.grid.HashTagLayoutProvider
import ui.videogrid.adapter.HashTagVideoGridUpdater
import ui.videogrid.adapter.HashTagVideoListUpdater

import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.th.R
import io.ixteto.ui.v2.feed.other_video_list.hashtag.HashtagVideoListActivity

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.dsl.module

import extensions.applyDecoration as setItemDecoration
import org.koin.core.qualifier.named

class HashTagVideoGridActivity :
    TrackedActivity(),
    FeedCallback,
    ChannelListCallback {
    /**
     * Lazy, so loading in onPreCreate and unloading in unloadModules act on the same module
     * instance.
     */
    val koinModule by lazy { HashTagDependencyProvider(this, 6)() as org.koin.core.module.Module }
    /**
     * Built on first use; initData sets hashtagId and hashtagName on it before calling initialize.
     */
    val gridViewModel: HashTagViewModel by lazy { HashTagDependencyProvider(this, 7)() as HashTagViewModel }

    /** The grid's view model, as the video list's launcher reads it. */
    val viewModel: HashTagViewModel get() = gridViewModel

    /** The grid's view model, as its collectors read it. */
    internal fun hashTagViewModel(): HashTagViewModel = gridViewModel
    val screenName by lazy { javaClass.simpleName }
    val gridAdapter by lazy { FeedGridAdapter(this) }

    /** The grid's page trigger (three cells a row): near the end of the grid the next page of videos loads. */
    val pagination: Lazy<Any> = lazy { app.loadmore.ScrollPageTrigger(3) { gridViewModel.loadFeeds() } }

    /** The grid's adapter, as the page count step (DispatchRunnable 29) reads it. */
    fun listAdapter() = gridAdapter
    val pendingFeeds by lazy { ArrayList<FeedEntity>() }
    val seenFeedIds by lazy { HashSet<Long>() }
    /** The list: the header, the cells and the status row (HashTagDependencyProvider 0). */
    val concatAdapter by lazy { HashTagDependencyProvider(this, 0)() as ConcatAdapter }

    /** The grid's header (the hashtag) and its status row (loading, empty), around the grid (ActivityStateCollector, ActivityStatusCollector). */
    @JvmField val videoListUpdater: Lazy<HashTagVideoListUpdater> = lazy { HashTagDependencyProvider(this, 1)() as HashTagVideoListUpdater }
    @JvmField val videoGridUpdater: Lazy<HashTagVideoGridUpdater> = lazy { HashTagVideoGridUpdater() }

    // The list's parts under the names HashTagDependencyProvider reads.
    val adapterConfig = lazy { HashTagLayoutProvider.gridLayoutProvider() as ConcatAdapter.Config }
    /**
     * Cast to Int, so the provider's value must be an Int or this throws.
     */
    val spanCount = lazy { HashTagLayoutProvider.spanCountProvider() as Int }
    val headerAdapter get() = videoListUpdater
    val footerAdapter get() = videoGridUpdater
    fun feedAdapter() = gridAdapter

    /** The grid's cells, as ActivityEventCollector's step (HashTagVideoGridSyncCoroutine) submits them. */
    fun getVideoAdapter() = gridAdapter
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    val gridSpacingDecoration by lazy { GridSpacingItemDecoration(this) }
    val screenWidth by lazy { resources.displayMetrics.widthPixels }

    /**
     * Returns the same fixed name on every read, whatever hashtag is shown.
     */
    override val eventName: String
        get() = "event_total"

    override fun restoreState(bundle: Bundle?) {
        with((binding as RefreshListBaseBinding).recyclerView) {
            // With no item animator, list updates redraw in place instead of animating.
            itemAnimator = null
            setItemDecoration(
                this,
                gridSpacingDecoration,
            )
        }
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        (binding as RefreshListBaseBinding).run {
            setTitle(gridViewModel.hashtagName)
            // The list is the ConcatAdapter, so grid positions below start after the header's
            // items.
            setAdapter(concatAdapter)
        }
    }

    override fun initViews() {
        (binding as RefreshListBaseBinding).run {
            toolbar.btnBack.setOnSingleClickListener(action = ClickListener(9, this@HashTagVideoGridActivity) as (View) -> Unit)
            val gridLayoutManager = (recyclerView.layoutManager as GridLayoutManager)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // For example, with a one-item header, six cells and three spans: position 0 gives
                // -1 and takes 3 spans; position 1 gives 0 and asks gridAdapter; position 7 gives
                // 6, outside 0 until 6, so the status row takes 3.
                override fun getSpanSize(position: Int): Int = (position - videoListUpdater.value.itemCount).let {
                    // The header and the status row take the whole width.
                    if (it in 0 until gridAdapter.itemCount) gridAdapter.getSpanSize(it) else gridLayoutManager.spanCount
                }
            }

            recyclerView.addOnScrollListener(androidx.recyclerview.widget.PageTriggerScrollListener(this@HashTagVideoGridActivity, 6))
            // A pull re-runs initialize, with the hashtag id and name already set by initData.
            swipeRefresh.setOnRefreshListener { gridViewModel.initialize() }
        }
    }

    override fun initData() {
        // A missing id reads as 0 and a missing name as an empty string; neither is rejected here.
        val id = intent.getIntExtra("HASHTAG_ID", 0)
        val name = intent.getStringExtra("HASHTAG_NAME").orEmpty()

        gridViewModel.run {
            hashtagId = id
            hashtagName = name
        }
        // Called after both fields are set, so the first load uses this hashtag.
        gridViewModel.initialize()
    }

    override fun onPreCreate() {
        org.koin.core.context.loadKoinModules(koinModule)
        val koin = org.koin.core.context.GlobalContext.get()
        val id = scopeId
        // scopeId serves as both the scope's id and its qualifier, so a second call for the same
        // id returns the existing scope.
        val linkedScope = koin.getOrCreateScope(id, named(id))
        // Linking lets lookups in this activity's scope fall back to definitions in the linked
        // scope.
        dependencyScope().linkTo(linkedScope)
    }

    override fun getLayoutId(): Int = R.layout.layout_toolbar_with_list

    override fun afterViewsReady() {
        // The header, the cells (with the page count) and the status row (CreatedStateCollector).
        lifecycleScope.launch { with(CreatedStateCollector(this@HashTagVideoGridActivity)) { collect() } }
        // The event flow is taken while RESUMED, and each event is dropped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                gridViewModel.event.collect {}
            }
        }
    }

    override fun showShieldCheckPopup() {
        // OK is the only labeled button, and its action does nothing.
        AlertDialogFactory
            .create(
                this,
                getString(R.string.shield_check_popup_title),
                getString(R.string.shield_check_popup_content),
                {},
                null,
                R.string.ok,
                null,
            ).show()
    }

    override fun onItemClick(position: Int) = onVideoClick(position)

    override fun onVideoClick(position: Int) {
        // A negative index is ignored, so nothing opens.
        val videoIndex = gridViewModel.getVideoIndex(position)
        when {
            videoIndex >= 0 -> {
                val activityIntent = Intent(this, HashtagVideoListActivity::class.java)
                activityIntent.putExtra("position", videoIndex)
                // The grid's scope and hashtag for the list (MixedClickHandler mode 3).
                app.feed.ui.MixedClickHandler(videoIndex, 3, this)(activityIntent)
                // The grid's own intent data is passed on to the list.
                activityIntent.data = intent.data
                // onActivityResult matches 1541 to scroll back to the returned position.
                startActivityForResult(activityIntent, 1541, null)
            }
        }
    }

    override fun onProfileClick(position: Int) {
        // A null feed at this position does nothing.
        gridViewModel.getFeed(position)?.apply {
            openWriterProfile(this@HashTagVideoGridActivity, this)
        }
    }

    override fun unloadModules() {
        org.koin.core.context.unloadKoinModules(koinModule)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            1541 -> {
                // Missing data returns early; data without a position reads 0 and scrolls to the
                // top.
                val position = data?.getIntExtra("position", 0) ?: return
                (binding as RefreshListBaseBinding).run {
                    // Posted so the scroll runs after pending layout work, while the grid may
                    // still be rebuilding.
                    recyclerView.post {
                        recyclerView.scrollToPosition(position)
                    }
                }
            }
            3699 -> {
                val video =
                    (
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data?.getParcelableExtra(
                                "FeedEntity",
                                FeedEntity::class.java,
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            data?.getParcelableExtra<Parcelable>("FeedEntity") as? FeedEntity
                        }
                    ) ?: return
                gridViewModel.dispatch(UpdateVideoIntent(video))
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        // The check keeps close from running on a scope that is already closed.
        if (!dependencyScope().closed) {
            dependencyScope().close()
        }
        super.onDestroy()
    }

    /** The header's join button of a challenge hashtag: the camera opens to record an entry. */
    fun onChallengeClicked(item: ui.videogrid.adapter.HashTagHeaderItem) {
        // The item is not read; the camera opens with no extras.
        startActivity(android.content.Intent(this, io.ixteto.ui.ve.camera.main.VECameraActivity::class.java))
    }
}
