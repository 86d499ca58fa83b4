package app.feed2

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.c_2
import androidx.viewpager2.widget.ViewPager2

import app.analytics3.SocialEvent
import app.banner.AutoScrollBannerCoroutine
import app.banner.BannerHost
import app.main.ui.BaseScopeFragment
import collector.StateCollector
import coroutine.CoroutineSupport
import dialog.DialogHelper
import extensions.launchActivity
import app.feed.action.BlockFeed
import feedaction.DeleteFeed
import feedaction.DownloadFeed
import app.feed.action.FeedViewModel
import app.feed.action.GetFeeds
import app.feed.action.LikeFeed
import feedaction.ShareFeed
import feedadapter.FeedAdapter
import app.feed.listener.FeedListener
import feedlistener.FeedPageListener
import helpers.LazyValues
import playback.PlaybackHolder
import player.SetLoadingJob
import reporting.CrashReporter
import scopes.ScopeSupport

import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.core.data.model.feed.HashtagEntity
import io.ixteto.core.data.model.feed.SoundEntity
import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import com.bumptech.glide.e_2

import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.ExoPlayer

abstract class FeedFragment<B : ViewDataBinding> : BaseScopeFragment<B>(), FeedPageListener, FeedListener, BannerHost  {

    abstract val feedList: FeedAdapter

    abstract val presenter: SetLoadingJob

    abstract val viewModel: FeedViewModel

    abstract val viewPager: ViewPager2

    var currentFeedId = 0

    val pagerAdapter = c_2(this, 3)

    var loadJob: Job? = null

    var pendingDownloadEntity: FeedEntity? = null

    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ::handlePermissionResult)

    /**
     * The pending entity is cleared whether or not permission was granted, so a later grant cannot
     * download a stale item.
     */
    private fun handlePermissionResult(granted: Boolean) {
        if (granted) {
            val entity = pendingDownloadEntity ?: return
            viewModel.dispatch(DownloadFeed(entity))
        } else {
            // A refusal shows a dialog and drops the download request.
            DialogHelper.createDialog(requireActivity(), "Files and media").show()
        }
        pendingDownloadEntity = null
    }

    override fun observeFlows() {
        super.observeFlows()
        ScopeSupport.scopeOf(this).launch {
            // Collection runs only while the fragment is at least STARTED and restarts on each
            // return to that state.
            this@FeedFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(StateCollector(1, this@FeedFragment))
            }
        }
    }

    final override fun onCreateBinding() {
        // Both result keys feed one handler, which branches on the request key.
        k0().setFragmentResultListener("report_result", this) { requestKey, data ->
            onFragmentResult(data, requestKey)
        }
        k0().setFragmentResultListener("feed_more_result", this) { requestKey, data ->
            onFragmentResult(data, requestKey)
        }
    }

    fun onFragmentResult(data: Bundle, requestKey: String) {
        if (requestKey == "feed_more_result") {
            val option = data.getString("option")
             // From API 33 the typed getParcelable overload is used; older versions use the
             // deprecated untyped call and a safe cast.
             val entity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelable("feed", FeedEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getParcelable<Parcelable>("feed") as? FeedEntity
            }
            // A result missing either the option or the feed is ignored.
            if (entity != null && option != null) {
                when (option) {
                    "feed_more_report" -> {
                        LazyValues.reportFeed(this@FeedFragment, entity)
                    }
                    "feed_more_share" -> {
                        LazyValues.shareFeed(this@FeedFragment, entity)
                        e_2.L0(this, userId, "SHARE") {
                            viewModel.dispatch(ShareFeed(entity, userId))
                        }
                    }
                    "feed_more_delete" -> {
                        viewModel.dispatch(DeleteFeed(entity))
                    }
                    "feed_more_download" -> {
                        // From API 33 the download is dispatched without requesting
                        // WRITE_EXTERNAL_STORAGE.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            viewModel.dispatch(DownloadFeed(entity))
                        } else {
                            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                viewModel.dispatch(DownloadFeed(entity))
                            } else {
                                // The entity is kept until the permission result arrives in
                                // handlePermissionResult.
                                pendingDownloadEntity = entity
                                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            }
                        }
                    }
                }
            }

        } else if (requestKey == "report_result") {
            // A missing TYPE reads as an empty string and matches no branch; a missing ID reads as
            // 0.
            val type = data.getString("TYPE", "")
            val targetId = data.getInt("ID", 0)
            when (type) {
                "TYPE_FEED" -> {
                    viewModel.dispatch(BlockFeed(targetId))

                    // Any running job is cancelled first so only one banner job runs at a time.
                    loadJob?.cancel()
                    loadJob = CoroutineSupport.scopeOf(this)
                        .launch(block = AutoScrollBannerCoroutine(this@FeedFragment))
                }
            }
        }
    }


    override fun M0() {
        val playback = presenter
        (playback.player() as BasePlayer).pause()
        // Playback is stopped, its job cancelled and the position reset to 0 before the superclass
        // call.
        playback.job?.cancel()
        (playback.player() as BasePlayer).seekTo(0L)
        super.M0()
    }

    override fun N0() {
        super.N0()
        val playback = presenter
        (playback.player() as ExoPlayer).setPlayWhenReady(true)
        playback.activate()
    }

    final override fun onScopeClosed() {
        (presenter.player() as ExoPlayer).release()
    }

    override fun onFeedSelected(feedEntity: FeedEntity) {
    }

    override fun onHashtagSelected(hashtagEntity: HashtagEntity) {
        launchActivity<HashTagVideoGridActivity> {
            putExtra("HASHTAG_ID", hashtagEntity.id)
            putExtra("HASHTAG_NAME", hashtagEntity.name)
        }

    }

    override fun onSoundSelected(sound: SoundEntity) {
        e_2.z0(this, sound, null, false)
    }

    fun onLikeClicked(feed: FeedEntity) {
        lz.f0_2.w0(SocialEvent(session.sessionId, feed.profile.id, feed.id, 9))
        e_2.L0(this, userId, "LIKE") {
            viewModel.dispatch(LikeFeed(feed.id))
        }

    }

    override fun onClear() {
    }

    open fun setCurrentItem(index: Int, smooth: Boolean) {
        val fragment = this

        val previousIndex = fragment.feedList.currentIndex

        // Request the next page when a long list is nearly scrolled through.
        if (fragment.feedList.size() >= 30 && fragment.feedList.size() - index < 5) {
            fragment.viewModel.dispatch(GetFeeds)
        }


        try {
            // Out-of-range indexes are dropped silently.
            if (index < 0 || index >= fragment.feedList.size()) {
                return
            }

            var feedId = fragment.feedList.itemAt(index).id

            // Reselecting the same feed does nothing unless smooth is true, which forces a rebind.
            if (fragment.currentFeedId != feedId || smooth) {
                fragment.currentFeedId = feedId

                fragment.feedList.currentIndex = index

                // -1 means no item was current before, so there is nothing to pause.
                if (previousIndex != -1) {
                    fragment.pauseItem(previousIndex)
                }

                if (smooth == true) {
                    // A smooth change binds on the next pager frame, after the page holder is laid
                    // out.
                    fragment.viewPager.post { fragment.bindCurrentItem(index) }
                } else {
                    fragment.bindCurrentItem(index)
                }
            }

        } catch (e: Throwable) {
            // Any failure while switching items is reported instead of crashing the feed.
            CrashReporter.report("FeedIssue", e)
        }

    }

    fun pauseItem(i: Int) {
        val fragment = this

        try {
            // A holder that is missing or not a PlaybackHolder is skipped, and any exception here
            // is ignored.
            val recyclerView = fragment.viewPager.getChildAt(DEFAULT_FLAG) as RecyclerView
            val feedHolderBase = recyclerView.M(i)
            if (feedHolderBase is PlaybackHolder) {
                feedHolderBase.pause()
            }
        } catch (e: Exception) {
        }
    }

    fun bindCurrentItem(index: Int) {
        val fragment = this

        // bound is Unit only when a PlaybackHolder was found and bound; otherwise it is null.
        val bound = try {
            val recyclerView = fragment.viewPager.getChildAt(DEFAULT_FLAG) as RecyclerView
            val feedHolderBase = recyclerView.M(index)
            if (feedHolderBase is PlaybackHolder) {
                feedHolderBase.bind(fragment.presenter)
                // Playing starts only if the player reports true from C() and the fragment is at
                // least RESUMED.
                fragment.presenter.setPlaying((fragment.presenter.player() as ExoPlayer).getPlayWhenReady() &&
                    lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                Unit
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }

        // With no playable holder, the presenter is cleared and stopped so it holds no stale item.
        if (bound == null) {
            fragment.presenter.setItem(null, null)
            fragment.presenter.setPlaying(false)
        }

    }

    override fun onItemSelected(nickname: String, voice: Int, gender: Int, mood: Int) {

    }

    open fun onItemChanged(position: Int) {

    }

    override fun onPositionChanged(position: Int) {
        e_2.p0(this, position)
    }

    companion object {

        // ViewPager2 keeps its pages in an inner RecyclerView at this child index.
        private const val DEFAULT_FLAG = 0
    }
}
