package app.runnable

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import chat2.GetAllChannelsAction
import app.binding.BaseChatBinding
import chat.recyclerView
/* Left out: import of a case below that nothing in the tree builds.
import app.binding.MainScreenBinding3
*/
import app.main.ui.BaseBindingFragment
import app.main.ui.StatusBarHeightEvent
import app.ui.ViewBindingAdapters
/* Left out: import of a case below that nothing in the tree builds.
import app.injection.PhotoFragment
*/
/* Left out: imports of the library cases below (Firebase Database, In-App Messaging, Sendbird internals).
import campaign.CampaignItem
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.firebase.inappmessaging.internal.RateLimitProto
import com.google.firebase.inappmessaging.internal.RateLimiterClient
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNotSupportedException
import com.sendbird.android.internal.caching.sync.BaseSync
import com.sendbird.android.internal.caching.sync.ChannelChangeLogsResult
import com.sendbird.android.internal.caching.sync.ChannelSyncResult
import com.sendbird.android.internal.caching.sync.MessageChangeLogsResult
import com.sendbird.android.internal.caching.sync.PollChangeLogsResult
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.ChannelRepository
import com.sendbird.android.internal.message.MessageRepository
import com.sendbird.android.internal.message.MessageSyncRunner
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.TimeoutScheduler
import com.sendbird.android.push.AbstractPushHandler
import com.sendbird.android.push.OnPushTokenReceiveListener
import com.sendbird.android.push.SendbirdPushHelper
*/
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import creator.level.GetInfo
/* Left out: imports of the library cases below (ExoPlayer DRM and FLAC internals).
import drm.DrmEventDispatcher
import extractor.FlacStreamInfo
import extractor.TimestampConverter
*/
/* Left out: imports of the cases below that nothing in the tree builds.
import feed.events.GetEvents
import followrequest.Refresh
*/
import androidx.core.graphics.Insets
/* Left out: imports of the cases below that nothing in the tree builds.
import inbox2.NotificationListener
import io.ixteto.th.R
*/
import io.ixteto.ui.fragments.chat.channel.ChatChannelsActivity
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity
/* Left out: import of a case below that nothing in the tree builds.
import io.ixteto.ui.fragments.main.benefits.BenefitsFragment
*/
import io.ixteto.ui.fragments.main.benefits.point.level.LevelFragment
import io.ixteto.ui.fragments.wallet.WalletActivity
import io.ixteto.ui.v2.search.browser.SearchBrowserActivity
/* Left out: import of a case below that nothing in the tree builds.
import io.ixteto.ui.v2.search.main.SearchMainFragment
*/
/* Left out: imports of the library cases below (ExoPlayer internals).
import mediautil.Consumer
import mediautil.ListenerEvent
import mediautil.MediaUtil
*/
import tj.OnboardingBottomSheet
import app.loadmore.LoadMoreHandler
/* Left out: import of a library case below (RxJava's function type).
import reactive.MapFunction
*/
import slider.SlideListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
/* Left out: import of a library case below (ExoPlayer's cue group).
import text.CueGroup
*/
import app.deeplink.GetPointHistoryList
/* Left out: import of a case below that nothing in the tree builds.
import app.cleanup.CreatorViewHolder
*/

/**
 * Shared callback whose behaviour is selected by [kind]; [target] is the captured receiver.
 */
class LoadErrorPolicy(@JvmField val target: Any?, @JvmField val kind: Int) :
    /* Left out: the library callback interfaces R8 merged into this class (ExoPlayer, Firebase, RxJava, Sendbird); no served library exposes them.
    ListenerEvent,
    Consumer,
    TimestampConverter,
    Deferred.DeferredHandler,
    MapFunction,
    ChannelRepository.ChannelChangeLogsHandler,
    MessageRepository.PollChangeLogsHandler,
    TimeoutScheduler.TimeoutEventHandler,
    BaseSync.RunLoopHandler,
    OnPushTokenReceiveListener,
    */
    OnApplyWindowInsetsListener,
    SwipeRefreshLayout.OnRefreshListener,
    TabConfigurationStrategy,
    SlideListener {
    override fun onSlide(f: Float) {
        /* Left out: the slide case, which nothing in the tree builds (no LoadErrorPolicy is made for a CreatorViewHolder); slideCallback is not there.
        val holder = target as CreatorViewHolder
        // Fires only strictly above 18. Nothing happens when slideCallback is null.
        if (f > 18f) holder.slideCallback?.onThresholdReached()
        */
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val impl = insets
        // kind picks the branch and must match the runtime type of target. A mismatched pair
        // throws ClassCastException at the cast, and any unlisted kind falls into the else branch.
        when (kind) {
            18 -> {
                val fragment = target as BaseBindingFragment<*>

                // Insets are read only when the fragment either needs the top margin or is full
                // screen. Otherwise nothing is changed.
                if (!fragment.shouldRetainOnDestroy() || fragment.isFullScreen()) {
                    val systemInsets = impl.getInsets(135)

                    if (fragment.isFullScreen()) {
                        fragment.baseViewModel.sendIntent(StatusBarHeightEvent(systemInsets.top))
                    }

                    // The status-bar height becomes a top margin only for fragments that are not
                    // retained on destroy.
                    if (!fragment.shouldRetainOnDestroy()) {
                        val marginLayoutParams = view.layoutParams as MarginLayoutParams
                        marginLayoutParams.topMargin = systemInsets.top
                        view.layoutParams = marginLayoutParams
                    }

                    val builder = WindowInsetsCompat.Builder(insets)
                    builder.setInsets(
                        135,
                        Insets.of(systemInsets.left, 0, systemInsets.right, systemInsets.bottom)
                    )
                    return builder.build()
                }
                // Otherwise the incoming insets are returned unchanged.
                return insets
            }

            // The chat screen: the status bar's height above it, the keyboard's (or the navigation bar's) below.
            20 -> {
                val activity = target as ChatDetailActivity

                val fTop = impl.getInsets(135)
                // Stored in a shared static field, so the last activity to receive insets sets the
                // value everyone reads.
                ViewBindingAdapters.priorityCode = fTop.top

                val marginLayoutParams = view.layoutParams as MarginLayoutParams
                marginLayoutParams.topMargin = fTop.top
                view.layoutParams = marginLayoutParams

                val rootWindowInsetsCompat =
                    ViewCompat.getRootWindowInsets(activity.window.decorView)
                // Falls back to 0 when the root insets are not available yet or carry no type-2
                // inset.
                val navigationBottom =
                    if (rootWindowInsetsCompat != null) rootWindowInsetsCompat.getInsets(2).bottom else 0

                // When inset type 8 is visible, the bottom padding is the larger of its bottom and
                // the navigation bottom. Otherwise the navigation bottom alone is used.
                val real =
                    if (impl.isVisible(8)) impl.getInsets(8)
                        .bottom.coerceAtLeast(navigationBottom) else navigationBottom

                // Stop any running scroll before the list is re-positioned (RecyclerView.stopScroll, which R8 inlined)
                val chatLayoutManager = (activity.binding as BaseChatBinding).recyclerView
                chatLayoutManager.stopScroll()

                (activity.binding as BaseChatBinding).recyclerView.apply {
                    // Posted after the scroll is stopped, so it runs on a later frame against a
                    // list that is no longer moving.
                    post(DispatchRunnable(16, activity, this))
                }

                val padding = real + 0
                (activity.binding as BaseChatBinding).root.setPadding(0, 0, 0, padding)

                return insets
            }

            /* Left out: the last insets case, the photo viewer's, which nothing in the tree builds (PhotoFragment sets
               its own, ViewCallbacks 21); it names a binding member that is not there.

            else -> {
                val fragment = target as PhotoFragment
                val systemInsets = impl.getInsets(135)

                // The binding must still exist when insets arrive. A null binding throws here.
                val photoBinding = fragment.binding!!

                val appBarLayout = photoBinding.constraintAction
                val marginLayoutParams = appBarLayout.layoutParams as MarginLayoutParams
                // Only the top margin follows the inset. The left, right and bottom margins are
                // always reset to 0.
                marginLayoutParams.setMargins(0, systemInsets.top, 0, 0)
                appBarLayout.layoutParams = marginLayoutParams
            }
            */
        }
        return insets
    }

    /* Left out: the library cases (ExoPlayer DRM and FLAC, Firebase Database token providers, In-App Messaging); no served library exposes the members they call, and nothing in the app runs them.
    override fun accept(o1: Any?) {
        val exception = target as Exception
        (o1 as DrmEventDispatcher).dispatchError(exception)
    }

    override fun handle(provider: Provider?) {
        when (kind) {
            // Kind 6 routes the provider to the App Check token provider, and every other kind
            // routes it to the auth token provider.
            6 -> {
                val tokenProvider = target as AndroidAppCheckTokenProvider
                AndroidAppCheckTokenProvider.d(tokenProvider, provider)
            }

            else -> {
                val tokenProvider = target as AndroidAuthTokenProvider
                AndroidAuthTokenProvider.a(tokenProvider, provider)
            }
        }
    }

    override fun apply(o1: Any?): Any? {
        return when (kind) {
            // Kind 8 expects a CampaignItem in o1, and every other kind expects a RateLimit.
            // Passing the other type throws ClassCastException.
            8 -> {
                val manager = target as InAppMessageStreamManager
                InAppMessageStreamManager.B(manager, o1 as CampaignItem)
            }

            else -> {
                val client = target as RateLimiterClient
                RateLimiterClient.g(client, o1 as RateLimitProto.RateLimit)
            }
        }

    }

    /**
     * Converts microseconds to a sample index, multiplying before dividing so that sub-second
     * precision is kept, then clamps it to [0, totalSamples - 1]. At 44100 Hz, 500000 µs gives
     * 22050, and any time past the end gives the last sample.
     */
    override fun toSampleIndex(l: Long): Long {
        val streamInfo = target as FlacStreamInfo
        return MediaUtil.constrainValue(
            l * streamInfo.sampleRate / 1000000L, 0L, streamInfo.totalSamples - 1L
        )
    }
    */

    override fun onConfigureTab(tab: Tab, i: Int) {
        when (kind) {
            24 -> {
                val sheet = target as OnboardingBottomSheet

                // Both the first and the last tab get the call. With a single item, index 0 is
                // both.
                if (i == 0 || i == (sheet.adapter.value as pe.PagerFragmentAdapter).items.size - 1) {
                    com.bumptech.glide.ViewHelpers.gone(tab.view)
                }
            }

            28 -> {
                val activity = target as SearchBrowserActivity
                // The tab index must be within tabTitles, or the lookup throws.
                tab.setText(activity.searchViewModel().tabTitles.value[i])
            }

            /* Left out: the last tab case, which nothing in the tree builds; SearchMainFragment has no mainViewModel.
            else -> {
                val fragment = target as SearchMainFragment
                tab.setCustomView(R.layout.item_search_tab)
                // Only the first tab shows the hot marker. Every other tab hides it with GONE, so
                // it takes no space.
                tab.view.findViewById<View>(R.id.tvHot).visibility = if (i == 0) View.VISIBLE else View.GONE
                tab.setText((fragment.mainViewModel.value.tabTitles.value)[i])
                // The tag is unique per position, for example "searchMain_0" for the first tab.
                tab.setTag("searchMain_$i")
            }
            */
        }
    }

    /* Left out: the library cases (ExoPlayer cues, Sendbird push, sync and collections); no served library exposes the members they call, and nothing in the app runs them.
    override fun invoke(o1: Any?) {
        val cueGroup = target as CueGroup
        (o1 as PlayerListener).onCues(cueGroup)
    }

    override fun onReceived(s: String?, e: SendbirdException?) {
        SendbirdPushHelper.d(target as AbstractPushHandler, s, e)
    }

    @Throws(SendbirdNotSupportedException::class)
    override fun onNext(o1: Any?) {
        // Kinds 13 to 15 each expect their own result type in o1. Every other kind treats o1 as a
        // MessageChangeLogsResult.
        when (kind) {
            13 -> {
                val handler = target as ChannelRepository.ChannelChangeLogsHandler
                ChannelRepository.d(handler, o1 as ChannelChangeLogsResult)
            }

            14 -> {
                val repository = target as ChannelRepository
                ChannelRepository.b(repository, o1 as ChannelSyncResult)
            }

            15 -> {
                val handler = target as MessageRepository.PollChangeLogsHandler
                MessageRepository.d(handler, o1 as PollChangeLogsResult)
            }

            else -> {
                val runner = target as MessageSyncRunner
                MessageSyncRunner.b(runner, o1 as MessageChangeLogsResult)
            }
        }
    }

    override fun onTimeout(payload: Any?) {
        val manager = target as ChannelManager
        ChannelManager.e(manager, payload)
    }

    @Throws(SendbirdNotSupportedException::class)
    override fun onResult(p0: Either?) {
        when (kind) {
            // Kind 10 forwards the result to the channel collection, and every other kind forwards
            // it to the message collection.
            10 -> {
                val handler = target as GroupChannelCollection
                GroupChannelCollection.e(handler, p0)
            }

            else -> {
                val handler = target as MessageCollection
                MessageCollection.w(handler, p0)
            }
        }
    }
    */

    override fun onRefresh() {
        when (kind) {
            19 -> {
                val activity = target as ChatChannelsActivity

                // Resets paging to page 0 before the reload, so the fresh channel list starts from
                // the first page.
                LoadMoreHandler.loadPage(activity.pagingState.value, 0)

                activity.channelsViewModel()
                    .sendIntent(GetAllChannelsAction.INSTANCE)
            }

            /* Left out: case 22, which nothing in the tree builds; BenefitsFragment has no benefitsViewModel().
            22 -> {
                val fragment = target as BenefitsFragment

                fragment.benefitsViewModel().sendIntent(GetEvents)
            }
            */

            23 -> {
                val fragment = target as LevelFragment

                fragment.viewModel.sendIntent(GetInfo.INSTANCE)
            }

            // The wallet's pull-to-refresh: its refresh indicator, and the period's history again.
            25 -> {
                val activity = target as WalletActivity

                activity.binding.refreshLayout.isRefreshing = true

                activity.viewModel.dispatch(GetPointHistoryList())
            }

            /* Left out: the last refresh case, which nothing in the tree builds; it names members its target lacks.

            else -> {
                val listener = target as NotificationListener

                listener.notificationViewModel().sendIntent(Refresh)
            }
            */
        }
    }
}
