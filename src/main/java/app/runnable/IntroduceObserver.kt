package app.runnable

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
/* Left out: import of a case below that nothing in the tree builds.
import androidx.recyclerview.widget.RecyclerView
*/
import app.binding.BaseChatBinding
import app.binding.ColorPickerBaseBinding
import app.binding.CoordinatorRecyclerBinding
import app.binding.MainContentBinding
import app.binding.MainScreenBinding
import app.binding.ProfileBinding2
import app.binding.TextInputBaseBinding
import app.binding.et
import app.binding.UserProfileBinding
import app.binding.UserProfileBinding as UserProfileBindingImpl
import app.events.ValbeTorFragment
import app.faq2.FaqListItem
import app.loadmore.LoadMoreHandler
import app.loadmore.ScrollPageTrigger
import app.valbetor.PickRankInfo
import app.profile.ProfileActivity
import app.ui.contracts.SendMessageViewHolder
/* Left out: imports of the library cases below.
import com.sendbird.android.internal.channel.ChannelRepository
import com.sendbird.android.internal.network.client.ApiClientImpl
import com.sendbird.android.internal.utils.CancelableThreadHolder
import com.sendbird.android.internal.utils.TimeoutScheduler
*/
import io.ixteto.lib.scrollview.IxteToScrollView
import io.ixteto.ui.fragments.chat.channel.ChatChannelsActivity
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity
import io.ixteto.ui.fragments.chat.selection.ChatSelectionActivity
import io.ixteto.ui.fragments.main.benefits.BenefitsFragment
import io.ixteto.ui.fragments.setting.help.faq.FaqFragment
import io.ixteto.ui.ve.music.detail.VEMusicDetailActivity
import io.ixteto.util.customview.searchbox.SearchBoxView
import io.ixteto.util.customview.viewpager.LoopingViewPager
import kotlinx.coroutines.launch
/* Left out: import of a library case below.
import listeners.ListenerHolder
*/
import musicdetail.MusicDetailViewModel
import musicdetail.TrimSeekEvent
/* Left out: import of a library case below.
import playerui.ControlsView
*/
import progress.IndexFastScrollDecoration
import support.CoroutineSupport
import ui.ve.texteditor.TextEditorDialog
/* Left out: imports of the library cases below.
import video.FrameRenderer
import video.SurfaceController
import video.TextureSurfaceHost
*/

/**
 * The kind value picks the action and target must be the type that branch casts to, or run()
 * throws ClassCastException. Any kind outside 0 to 28 takes the final branch.
 */
class IntroduceObserver(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (this.kind) {
            /* Left out: case 0, whose only builder (ActionReceiver kind 0) is itself left out; LoadFeedJob is lost with its callers.
            0 -> {
                (this.target as LoadFeedJob).handleBroadcast()
            }
            */
            /* Left out: cases 1-10 are ExoPlayer (listener set, DRM, player controls, spherical video surface) and Sendbird internals that R8 merged into this lambda group; no served library exposes what they call, and nothing in the app runs them.
            1 -> {
                val holder = this.target as ListenerHolder
                // The released flag makes each holder one-shot. The listener is notified before
                // the holder leaves owner.holders, and a null listener still gets the holder
                // removed and released.
                if (!holder.released) {
                    val listener = holder.listener
                    if (listener != null) {
                        listener.onEvent(holder.event)
                    }
                    holder.owner.holders.remove(holder)
                    holder.released = true
                }
            }
            2 -> {
                (this.target as com.google.android.exoplayer2.drm.a_2).a(null)
            }
            3 -> {
                (this.target as ControlsView).updateControls()
            }
            4 -> {
                (this.target as SurfaceController).setActive(false)
            }
            5 -> {
                (this.target as FrameRenderer).render()
            }
            6 -> {
                val host = this.target as TextureSurfaceHost
                val surface: Surface? = host.surface
                // Players are detached from the surface before it is released, and only when a
                // Surface exists.
                if (surface != null) {
                    for (listener in host.listeners) {
                        listener.player.setVideoSurface(null)
                    }
                }
                val surfaceTexture: SurfaceTexture? = host.surfaceTexture
                if (surfaceTexture != null) {
                    // The SurfaceTexture is released before the Surface built on it. Both fields
                    // are then cleared, so a later run releases nothing twice.
                    surfaceTexture.release()
                }
                if (surface != null) {
                    surface.release()
                }
                host.surfaceTexture = null
                host.surface = null
            }
            7 -> {
                ChannelRepository.c(this.target as ChannelRepository)
            }
            8 -> {
                ApiClientImpl.b(this.target as ApiClientImpl)
            }
            9 -> {
                CancelableThreadHolder.a(this.target as CancelableThreadHolder)
            }
            10 -> {
                TimeoutScheduler.a(this.target as TimeoutScheduler)
            }
            */
            11 -> {
                (this.target as IxteToScrollView).handleScrollStop()
            }
            12 -> {
                val activity = this.target as ChatChannelsActivity
                LoadMoreHandler.refresh(activity.adapterLazy.value as LoadMoreHandler, activity.channelAdapter.d())
            }
            13 -> {
                val holder = this.target as SendMessageViewHolder
                val layout: LinearLayout = holder.binding.llEmpty
                com.bumptech.glide.ViewHelpers.show(layout)
            }
            14 -> {
                val activity = this.target as ChatDetailActivity
                val view: View = (activity.viewBinding as BaseChatBinding).messageList
                view.post(DispatchRunnable(16, activity, view))
                // The item count is read after the list post is queued, so it reflects the adapter
                // at this moment.
                activity.optionsHolder.itemCount = activity.messageAdapter.d()
                if (activity.isActive) {
                    // This is the index of the last message.
                    val position = activity.messageAdapter.d() - 1
                    activity.layoutManager.l1(position, 0)
                    val itemView = activity.layoutManager.t(position)
                    if (itemView != null) {
                        // The offset is list height minus item height. For example, 1000 - 200 =
                        // 800 puts the item's bottom edge at the list's bottom edge. It is only
                        // applied once the item view exists.
                        val offset = (activity.viewBinding as BaseChatBinding).messageList.measuredHeight - itemView.measuredHeight
                        activity.layoutManager.l1(position, offset)
                    }
                    // Clearing the flag limits this alignment to one pass until isActive is set
                    // again.
                    activity.isActive = false
                }
            }
            15 -> {
                val activity = this.target as ChatSelectionActivity
                val list = activity.viewModel.channels.value
                // The refresh runs only when no channels are loaded yet, whether the list is null
                // or empty.
                if (list == null || list.isEmpty()) {
                    LoadMoreHandler.refresh(activity.chatStateLazy.value as LoadMoreHandler, activity.chatSettings.value.d())
                }
            }
            // The benefits list after an update: back to its top.
            16 -> {
                val fragment = this.target as BenefitsFragment
                val binding = fragment.binding
                (binding!! as MainContentBinding).recyclerView.scrollToPosition(0)
            }
            // The FAQ list after an update: scrolled to the FAQ the screen was opened for.
            17 -> {
                val faqFragment = this.target as FaqFragment
                val value: String = faqFragment.selectFaqIndex.orEmpty()
                // A blank selection means no scroll happens at all.
                if (!value.isBlank()) {
                    val binding = faqFragment.binding!! as CoordinatorRecyclerBinding
                    val adapter = faqFragment.faqAdapter
                    val id: String = faqFragment.selectFaqIndex
                    // Falls back to the first item when the id is not in the list
                    var index = 0
                    // The first item whose id matches wins.
                    for ((position, item) in adapter.currentList.withIndex()) {
                        if ((item as FaqListItem).id == id) {
                            index = position
                            break
                        }
                    }
                    binding.recyclerView.scrollToPosition(index)
                }
            }
            18 -> {
                (this.target as ProfileActivity<*, *>).sheetController.setState(3)
            }
            19 -> {
                val appCompatEditText = this.target as AppCompatEditText
                // This puts the cursor after the last character.
                appCompatEditText.setSelection(appCompatEditText.length())
            }
            /* Left out: case 20, which nothing in the tree builds; it names a RecyclerView member that is not there.
            20 -> {
                (this.target as RecyclerView).v0(0)
            }
            */
            21 -> {
                val valbeTorFragment = this.target as ValbeTorFragment
                (valbeTorFragment.refreshHelper.value as ScrollPageTrigger).updateTotal(valbeTorFragment.hostViewModel.d())
                val pickId = valbeTorFragment.pickDetailViewModel.pendingPickId
                if (pickId != null) {
                    // The pending id is consumed before the search, so it is dropped even when no
                    // item matches.
                    valbeTorFragment.pickDetailViewModel.pendingPickId = null
                    val list = valbeTorFragment.hostViewModel.currentList
                    for ((index, item) in list.withIndex()) {
                        if ((item as PickRankInfo).id == pickId) {
                            // The scroll runs in the view lifecycle scope and is cancelled when
                            // the fragment's view is destroyed.
                            valbeTorFragment.viewLifecycleOwner.lifecycleScope.launch {
                                valbeTorFragment.scrollToPosition(index)
                            }
                            // Only the first matching pick is scrolled to.
                            return
                        }
                    }
                }
            }
            22 -> {
                refreshBinding()
            }
            23 -> {
                val binding = this.target as MainScreenBinding
                val enabled = binding.toolbarViewModel.uiState.enabled
                val bindingImpl = binding as ProfileBinding2
                bindingImpl.enabledValue = enabled
                // This is the same sequence as refreshBinding, with dirty bit 0x200. The flag
                // update holds the binding's own monitor.
                synchronized(bindingImpl) {
                    bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 0x200L
                }
                bindingImpl.notifyPropertyChanged(15)
                bindingImpl.p()
            }
            24 -> {
                (this.target as ColorPickerBaseBinding).searchField.requestFocus()
            }
            25 -> {
                val textEditorDialog = this.target as TextEditorDialog
                val binding = textEditorDialog.binding!! as ColorPickerBaseBinding
                // The edit size is the count view's pixel size divided by density plus 0.2. For
                // example, 48 / (3.0 + 0.2) = 15.
                val textSize = (textEditorDialog.binding!! as ColorPickerBaseBinding).countView.textSize / (textEditorDialog.resources.displayMetrics.density + 0.2f)
                binding.searchField.setTextSize(textSize)
                // textSizeScale keeps the raw pixel size, and only on the pass right after an
                // adjustment starts.
                if (textEditorDialog.isSizeAdjusting) {
                    textEditorDialog.textSizeScale = (textEditorDialog.binding!! as ColorPickerBaseBinding).countView.textSize
                    textEditorDialog.isSizeAdjusting = false
                }
            }
            // The music detail screen's waveform, once laid out: the sound plays and shows from its trim start (once).
            26 -> {
                val vEMusicDetailActivity = this.target as VEMusicDetailActivity
                vEMusicDetailActivity.viewModel5.refresh()
                // needsSeek is cleared before dispatching, so the trim seek happens once per
                // request.
                if (vEMusicDetailActivity.viewModel5.needsSeek) {
                    vEMusicDetailActivity.viewModel5.needsSeek = false
                    vEMusicDetailActivity.viewModel5.dispatch(TrimSeekEvent)
                    val viewModel5: MusicDetailViewModel = vEMusicDetailActivity.viewModel5
                    // This is a percentage of the total duration. For example, trimIn 15000 of
                    // 60000 ms gives 25.
                    vEMusicDetailActivity.scrollToProgress(viewModel5.sound.trimIn * 100.0f / viewModel5.totalDurationMs)
                }
            }
            27 -> {
                val searchBoxView = this.target as SearchBoxView
                (searchBoxView.binding as TextInputBaseBinding).et.requestFocus()
                val text = searchBoxView.text
                if (text != null) {
                    (searchBoxView.binding as TextInputBaseBinding).et.setSelection(text.length)
                }
                // Focus the input and open the soft keyboard for it
                val view: View = (searchBoxView.binding as TextInputBaseBinding).et
                val context = view.context
                if (context != null) {
                    // The keyboard is requested only if focus was actually granted. Flag 1 is
                    // InputMethodManager.SHOW_IMPLICIT.
                    if (view.requestFocus()) {
                        context.getSystemService(InputMethodManager::class.java)!!.showSoftInput(view, 1)
                    }
                }
            }
            28 -> {
                val loopingViewPager = this.target as LoopingViewPager
                if (loopingViewPager.adapter != null && loopingViewPager.isAutoScroll) {
                    // Auto-advance needs at least two pages, and a null count counts as 0.
                    if (CoroutineSupport.orZero(loopingViewPager.adapter?.count) >= 2) {
                        // Without infinite looping the pager wraps back to the first page
                        if (!loopingViewPager.isInfinite) {
                            // With 3 pages the order is 0, 1, 2, 0.
                            if (CoroutineSupport.orZero(loopingViewPager.adapter?.count) - 1 == loopingViewPager.currentPagePosition) {
                                loopingViewPager.currentPagePosition = 0
                            } else {
                                loopingViewPager.currentPagePosition++
                            }
                        } else {
                            // In infinite mode the position only ever increases.
                            loopingViewPager.currentPagePosition++
                        }
                        loopingViewPager.setCurrentItem(loopingViewPager.currentPagePosition, true)
                    }
                }
            }
            else -> {
                (this.target as IndexFastScrollDecoration).recyclerView.invalidate()
            }
        }
    }

    // Stores the value, marks it dirty and rebinds at once, as the binding's setter does
    private fun refreshBinding() {
        val binding = this.target as UserProfileBinding
        val enabled = binding.bioView.enabled
        val bindingImpl = binding as UserProfileBindingImpl
        bindingImpl.isFollower = enabled
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 0x20L
        }
        bindingImpl.notifyPropertyChanged(15)
        bindingImpl.executePendingBindings()
    }
}
