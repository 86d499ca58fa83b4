package app.runnable

import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
/* Left out: imports of the library cases below (Firebase Database, Sendbird internals).
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.internal.InternalTokenResult
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.connection.ConnectionStateManager
import com.sendbird.android.internal.network.connection.`ConnectionStateManager$webSocketClientEventListener$1`
import com.sendbird.android.internal.network.ws.WebSocketClientImpl
import com.sendbird.android.internal.utils.LoggingExecutorService
import com.sendbird.android.internal.utils.TimeoutLock
import com.sendbird.android.internal.utils.VersioningCache
*/
import io.ixteto.core.data.model.User
import io.ixteto.ui.customview.BubbleBGTextView
import io.ixteto.ui.customview.EditTextWithClear
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity
import io.ixteto.ui.fragments.chat.selection.ChatSelectionActivity
import io.ixteto.ui.fragments.reply.ReplyBottomSheet
import io.ixteto.ui.v2.userregion.RegionSelectionFragment
import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity
import io.ixteto.util.customview.textview.VerticalTextSwitcher
import java.util.concurrent.atomic.AtomicBoolean
import app.binding.BaseGuideBinding
import app.binding.FragmentReplyBottomSheetBinding
import app.binding.MainTabsBinding2
import app.home.HomeNavCallback
import app.home.HomeNavFragment
import com.google.android.exoplayer2.util.Assertions
import app.notification.ShimmerItem
import ui.videogrid.adapter.LoadingItem
import inbox2.NotificationListener
import app.loadmore.PageCounter
import search.BaseSearchFragment
import search.ScrollLoadCoroutine
import recycler.RecyclerCollector
import recycler.RecyclerFragment
import kotlinx.coroutines.launch
import support.CoroutineSupport
import region.RegionEffect
/* Left out with cases 27 and 28 below.
import region.ProvincesLoaded
import region.RegionCallback
*/
import region.picker.CountryAdapter
import region.picker.CountryData
import region.picker.ProvinceAdapter
import region.picker.ProvinceData
import kotlin.jvm.functions.Function1
/* Left out: imports of the library cases below (ExoPlayer internals).
import b7.DrmSessionHolder
import c7.SeekMap
import c7.UnseekableSeekMap
*/
import com.bumptech.glide.ViewHelpers
/* Left out: imports of the library cases below (ExoPlayer internals).
import w7.PlaybackState
import w8.ErrorReporter
import x3.ErrorEvent
import x6.RenderEvent
import x6.RenderOwner
import x8.VideoSurface
import v8.Log
import d8.EventSink
*/
import androidx.lifecycle.lifecycleScope
import java.util.Objects

/**
 * One Runnable type carries many unrelated tasks; kind selects the branch, and first and second
 * are cast to the types that branch expects, so a mismatched pair fails with ClassCastException
 * when run. Any kind above 28 takes the last branch.
 */
class DispatchRunnable(val kind: Int, first: Any?, second: Any?) : Runnable {
    val first: Any? = first
    val second: Any? = second

    override fun run() {
        when (kind) {
            /* Left out: cases 0-15 are ExoPlayer, Firebase Database and Sendbird internals that R8 merged into this class; no served library exposes the members they call, and nothing in the app runs them.
            0 -> {
                val player = first as VideoPlayerImpl
                val handleTracksAndSelectionsInPlaybackInfo = second as SentCodeEntry
                // Each queued update carries how many operations it acknowledges; the counter
                // reaching zero marks this update as the newest one still outstanding.
                player.pendingOperationAcks -= handleTracksAndSelectionsInPlaybackInfo.operationAcks
                val isLatestPlaybackUpdate = player.pendingOperationAcks == 0
                // Discontinuity and change reasons are stored even for updates that are not yet
                // applied, so the reason from an earlier update survives until the final update is
                // applied.
                if (handleTracksAndSelectionsInPlaybackInfo.hasDiscontinuity) {
                    player.pendingDiscontinuityReason = handleTracksAndSelectionsInPlaybackInfo.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (handleTracksAndSelectionsInPlaybackInfo.hasChangeReason) {
                    player.pendingChangeReason = handleTracksAndSelectionsInPlaybackInfo.changeReason
                }
                // The new playback info is only applied once every pending update has been acknowledged.
                if (isLatestPlaybackUpdate) {
                    val newTimeline = handleTracksAndSelectionsInPlaybackInfo.playbackInfo.timeline
                    // Going from a non-empty timeline to an empty one clears the masking index and
                    // position, since they no longer point into any window.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingIndex = -1
                        player.maskingPosition = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        // A non-empty timeline is assumed to be a ConcatenatedTimeline with
                        // exactly one child per holder; the checkState fails if the counts differ.
                        val timelines = (newTimeline as ConcatenatedTimeline).timelines.toList()
                        Assertions.checkState(timelines.size == player.holders.size)
                        for (i in timelines.indices) {
                            (player.holders[i] as LoadPointsJob).timeline = timelines[i]
                        }
                    }
                    var positionDiscontinuityWithReason: Long
                    var discontinuityWithTransition = false
                    if (player.pendingDiscontinuity) {
                        // A transition is reported only when the period changed or the requested
                        // position differs from the current position; the same period at the same
                        // position counts as no discontinuity.
                        discontinuityWithTransition = !(handleTracksAndSelectionsInPlaybackInfo.playbackInfo.periodId.equals(player.playbackInfo.periodId) && handleTracksAndSelectionsInPlaybackInfo.playbackInfo.requestedPosition == player.playbackInfo.position)
                        if (discontinuityWithTransition) {
                            // For an empty timeline or an ad period the requested position is used
                            // as is; otherwise the window offset of the period is added, e.g.
                            // requested 2000 plus offset 500 gives 2500.
                            if (newTimeline.isEmpty() || handleTracksAndSelectionsInPlaybackInfo.playbackInfo.periodId.isAd()) {
                                positionDiscontinuityWithReason = handleTracksAndSelectionsInPlaybackInfo.playbackInfo.requestedPosition
                            } else {
                                newTimeline.getPeriod(handleTracksAndSelectionsInPlaybackInfo.playbackInfo.periodId.uid, player.period)
                                positionDiscontinuityWithReason = handleTracksAndSelectionsInPlaybackInfo.playbackInfo.requestedPosition + player.period.windowOffset
                            }
                        } else {
                            // This constant is Long.MIN_VALUE + 1, used here when no discontinuity
                            // position applies.
                            positionDiscontinuityWithReason = -9223372036854775807L
                        }
                    } else {
                        positionDiscontinuityWithReason = -9223372036854775807L
                    }
                    // Cleared before updatePlaybackInfo so the pending discontinuity is not
                    // reported again with the next update.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        handleTracksAndSelectionsInPlaybackInfo.playbackInfo, 1, player.pendingChangeReason,
                        false, discontinuityWithTransition, player.pendingDiscontinuityReason, positionDiscontinuityWithReason, -1, false
                    )
                }
            }

            1 -> {
                val message = second as PlayerMessage
                try {
                    // Entering and leaving the message monitor at once orders this delivery after
                    // any thread that still holds that monitor.
                    synchronized(message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // The message is marked processed even when the target throws, so waiting
                        // threads are released.
                        message.markProcessed(true)
                    }
                } catch (e: ClearLoadingJob) {
                    Log.d("Unexpected error delivering message on external thread.", e)
                    // The error is logged and then rethrown unchecked, so it still reaches the
                    // thread running this task.
                    throw RuntimeException(e)
                }
            }

            2 -> {
                val holder = first as DrmSessionHolder
                val format = second as Format
                // A session is acquired only while the manager's L0 count is non-zero and the
                // holder has not been released; the holder is then added to the manager's Z
                // collection.
                if (holder.sessionManager.L0 != 0) {
                    if (!holder.released) {
                        holder.session = holder.sessionManager.a(checkNotNull(holder.sessionManager.P0), holder.eventDispatcher, format, false)
                        holder.sessionManager.Z.add(holder)
                    }
                }
            }

            3 -> {
                val state = first as PlaybackState
                val seekMap = second as SeekMap
                // With stream metadata present the given seek map is replaced by an unseekable one
                // of unknown duration, but durationUs is still taken from the given seek map.
                state.seekMap = if (state.streamMetadata == null) seekMap else UnseekableSeekMap(-9223372036854775807L)
                state.durationUs = seekMap.duration()

                // Live means the length is not known and the seek map reports the unknown-duration
                // constant; dataType is 7 when live, otherwise 1.
                state.isLive = !state.isLengthKnown && seekMap.duration() == -9223372036854775807L
                state.dataType = if (state.isLive) 7 else 1

                state.listener.onSourceInfoRefreshed(state.durationUs, seekMap.isSeekable(), state.isLive)
                // Preparation is finished only once, on the first seek map to arrive.
                if (!state.prepared) {
                    state.maybeFinishPrepare()
                }
            }

            4 -> {
                val errorEvent = first as ErrorEvent
                Objects.requireNonNull(errorEvent.payload)
                // This path always ends in a NullPointerException.
                throw NullPointerException()
            }

            5 -> {
                val sink = first as EventSink
                val timestamps = second as MutableList<Long>
                EventSink.deliver(sink, timestamps)
            }

            6 ->{
                val eventDispatcher = first as ErrorReporter
                val error = second as Exception
                // Assumes the listener is a PlayerComponentListener whose player uses a
                // RenderOwner as its analytics collector.
                val collector = (eventDispatcher.listener as PlayerComponentListener).player.analyticsCollector as RenderOwner
                val eventTime = collector.currentEventTime()
                // Event id 1030 is sent with the error and a zero third argument.
                collector.sendEvent(eventTime, 1030, RenderEvent(eventTime, error, 0))
            }

            7 ->{
                val holder = first as VideoSurface
                val surfaceTexture = second as SurfaceTexture?

                val oldSurfaceTexture = holder.surfaceTexture
                val oldSurface = holder.surface

                // A new Surface wraps the texture even when it is null.
                val surface = Surface(surfaceTexture)
                holder.surfaceTexture = surfaceTexture
                holder.surface = surface

                // Every listener's player is switched to the new surface before the old texture
                // and surface are released, so no player is left rendering into a released
                // surface.
                for (callback in holder.listeners) {
                    callback.player.setVideoSurface(surface)
                }
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }

            8 -> {
                val listener = first as TokenProvider.TokenChangeListener
                val tokenResult = second as AppCheckTokenResult
                AndroidAppCheckTokenProvider.c(listener, tokenResult)
            }

            9 -> {
                val listener = first as TokenProvider.TokenChangeListener
                val result = second as InternalTokenResult
                AndroidAuthTokenProvider.c(listener, result)
            }

            10 -> {
                val connectionStateManager = first as ConnectionStateManager
                val command = second as Command
                ConnectionStateManager.h(connectionStateManager, command)
            }

            11 -> {
                val stateManager = first as ConnectionStateManager
                val e = second as SendbirdException
                `ConnectionStateManager$webSocketClientEventListener$1`.c(stateManager, e)
            }

            12 -> {
                val wsClient = first as WebSocketClientImpl
                val requestId = second as String
                WebSocketClientImpl.e(wsClient, requestId)
            }

            13 -> {
                val tag = first as String
                val listener = second as Runnable
                LoggingExecutorService.b(tag, listener)
            }

            14 -> {
                val lock = first as TimeoutLock
                val isProceed = second as AtomicBoolean
                TimeoutLock.a(lock, isProceed)
            }

            15 -> {
                val cache = first as VersioningCache
                val snapshot = second
                VersioningCache.a(cache, snapshot)
            }
            */

            16 -> {
                val activity = first as ChatDetailActivity
                val recyclerView = second as RecyclerView
                // Scrolling is enabled when the list can still move in either vertical direction.
                activity.chatViewModel().setScrollable(recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1))
            }

            17 -> {
                val binding = first as ChatSelectionActivity
                val friendList = second as List<Nothing>
                binding.listAdapter().y(friendList, IntroduceObserver(binding, 15))
            }

            18 -> {
                val binding = first as BaseGuideBinding
                val fragment = second as HomeNavFragment
                var callback = HomeNavCallback(fragment, 0)
                ViewHelpers.setOnSingleClickListener(binding.guideView, 0L, callback, 3)
            }

            /* Left out: case 19 (the reply sheet's resize), which nothing builds.
            19 -> {
                val dialog = first as ReplyBottomSheet
                val peekHeight = second as Int?
                if (dialog.replyAdapter.d() != 0) {
                    val layoutManager = (dialog.binding!! as FragmentReplyBottomSheetBinding).recyclerView.layoutManager as LinearLayoutManager
                    val lastView = layoutManager.x(layoutManager.H() - 1)
                    val rectVisibled = Rect()
                    lastView?.getHitRect(rectVisibled)
                    // If the last laid-out row ends above the list's bottom edge, the content is
                    // shorter than the list and the sheet closes instead of resizing; a zero
                    // bottom means no row was found and the check is skipped.
                    if (rectVisibled.bottom != 0 && rectVisibled.bottom < (dialog.binding!! as FragmentReplyBottomSheetBinding).recyclerView.height) {
                        dialog.closeSheet(null)
                        return
                    }
                    val behavior = (dialog.sheetDialog as BottomSheetDialog).getBehavior()
                    // A null peek height leaves the behavior's current peek height in place.
                    if (peekHeight != null) {
                        behavior.C(peekHeight)
                    }
                    val height = dialog.sheetSize().height

                    val params = dialog.bottomSheet.layoutParams
                    // The layout params are set again after the change so the new height is
                    // applied.
                    params.height = height
                    dialog.bottomSheet.layoutParams = params
                } else {
                    dialog.closeSheet(null)
                }
            }

            */
            20 -> {
                val view = first as EditTextWithClear
                val result = second as String
                // Places the cursor at the end of the given text.
                view.setSelection(result.length)
            }
            21 -> {
                val view = first as AppCompatEditText
                val result = second as User
                view.setSelection(result.phoneNumber.length)
            }
            22 -> {
                val view = first as BubbleBGTextView
                val result = second as MainTabsBinding2
                // The arrow points at the horizontal centre of the rolling view, and the pivot
                // follows the arrow for later scaling.
                view.setArrowAnchorPointX(result.rollingView.x + result.rollingView.width / 2)
                view.setPivotX(view.getArrowCenterX())
            }
            23 -> {
                val items = first as List<*>
                val fragment = second as NotificationListener
                // While the list still starts with a shimmer placeholder, the page total is not
                // updated.
                if (items.firstOrNull() !is ShimmerItem) {
                    (fragment.pagination.value as PageCounter).updateTotal(fragment.listAdapter().d())
                }
            }
            24 -> {
                val view = first as VerticalTextSwitcher
                val result = second as List<String>
                // An empty list gives an empty default text.
                view.defaultText = result.firstOrNull() as String? ?: ""
                // The previous timer is cancelled and cleared before switching starts again, so
                // only one timer runs.
                view.timer?.cancel()
                view.timer = null
                view.texts = result
                view.startSwitching(true)
            }
            25 -> {
                val fragment = first as BaseSearchFragment<*>
                val recyclerView = second as RecyclerView
                // Replaces scrollJob with a new coroutine in the fragment's lifecycle scope.
                fragment.scrollJob = fragment.lifecycleScope.launch(block = ScrollLoadCoroutine(recyclerView, null))
            }
            26 -> {
                val fragment = first as RecyclerFragment<*>
                val recyclerView = second as RecyclerView
                fragment.scrollJob = fragment.lifecycleScope.launch(block = RecyclerCollector(recyclerView, null))
            }
            /* Left out: cases 27 and 28 (the region picker's province list), which nothing builds.
            27 -> {
                val listener = first as RegionSelectionFragment
                val effect = second as RegionEffect
                val adapter = listener.countryAdapter.value as CountryAdapter
                val provinces = (effect as ProvincesLoaded).provinces
                val f = RegionCallback(listener, 5)
                var data: Collection<*>? = provinces
                // Without provinces, fall back to the currently selected country alone.
                if (provinces.isEmpty()) {
                    val countries = adapter.B()
                    val selected = countries.getOrNull(adapter.selectedPosition) as CountryData?
                    data = if (selected != null) listOf(ProvinceData(selected.name, selected.id, selected.geoId)) else null
                }

                (adapter.provinceAdapter.value as ProvinceAdapter).y(data as List<Nothing>?, DispatchRunnable(28, adapter, f))
            }
            28 -> {
                val listener = first as CountryAdapter
                val f = second as Function1<Int, Unit>
                // The selected position is applied and stored as appliedPosition before the
                // callback receives it.
                listener.g(listener.selectedPosition)
                listener.appliedPosition = listener.selectedPosition
                f.invoke(listener.appliedPosition)
            }
            */
            else -> {
                val items = first as List<*>
                val activity = second as HashTagVideoGridActivity
                // While the list still starts with a loading placeholder, the page total is not
                // updated.
                if (items.firstOrNull() !is LoadingItem) {
                    (activity.pagination.value as PageCounter).updateTotal(activity.listAdapter().d())
                }
            }
        }
    }
}
