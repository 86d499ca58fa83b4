/*
 * Hosts the creator carousel as the single row of HomeAdapter and couples it to the home screen.
 * Its init sets up the paging layout manager, the side padding and the listeners. It also takes
 * over the creator adapter's onSelectionChanged, so the holder created last is the one that
 * receives selection changes. refreshVisibility attaches the carousel's adapter on the first bind
 * and shows the included item when home scrolling is enabled or the list is only the id-0 creator.
 * A BooleanRef shared by the scroll and touch listeners lets a touch report the home-scroll state
 * once until the flag is cleared.
 */
package app.tagging

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CreatorWrapperBinding
import app.display.DisplayUtils
import app.home2.M
import app.editor.ui.EffectTouchListener
import app.list.ListCallbacks
import app.model.CreatorItem
import app.player.FeedPlayer
import app.scroll.ArFragmentConstants
import com.bumptech.glide.setOnSingleClickListener
import com.google.android.material.datepicker.CarouselIdleScrollListener
import io.ixteto.lib.scrollview.IxteToScrollLayoutManager
import kotlin.jvm.internal.Ref

class CreatorWrapperViewHolder(
    val homeAdapter: HomeAdapter,
    private val binding: CreatorWrapperBinding
) : RecyclerView.ViewHolder(binding.root), ListCallbacks {

    init {
        homeAdapter.creatorAdapter.onSelectionChanged = { enable ->
            if (homeAdapter.homeScrollEnabled != enable) {
                homeAdapter.homeScrollEnabled = enable
                refreshVisibility()
            }
        }

        with(binding.scrollView) {
            val animator = itemAnimator
            // Throws if the scroll view's layout manager is not a IxteToScrollLayoutManager.
            val layoutManager = layoutManager as IxteToScrollLayoutManager
            layoutManager.run {
                velocityParams = ArFragmentConstants()
                isPaging = true
            }
            itemAnimator = animator

            // Side padding grows with the screen's width-to-height ratio
            val metrics = DisplayUtils.displayMetrics
            val w = metrics.widthPixels.toFloat()
            // Example: a screen 1080 wide and 2340 high gives 0.26 * 1080 * 1080 / 2340 = 129.6,
            // which is truncated to 129 px on each side.
            val r = (0.26f * w * w / metrics.heightPixels).toInt()
            setPadding(r, 0, r, 0)
            // Lets neighbouring cards draw into the side padding.
            clipToPadding = false

            addOnItemChangedListener(TaggedValue(homeAdapter, 0))

            val shouldHandledByOnScrolled = Ref.BooleanRef()
            addOnScrollListener(CarouselIdleScrollListener(this@CreatorWrapperViewHolder, homeAdapter, shouldHandledByOnScrolled))

            binding.scrollView.setOnTouchListener(
                ScrollTouchListener(
                    this@CreatorWrapperViewHolder,
                    homeAdapter,
                    shouldHandledByOnScrolled
                )
            )
        }

        binding.apply {
            val listener = EffectTouchListener(2, homeAdapter, this@CreatorWrapperViewHolder)
            nameText.setOnTouchListener(listener)

            includedItem.button.setOnSingleClickListener {
                homeAdapter.onNavigationClicked.invoke()
            }

        }
    }

    fun refreshVisibility() {
        with(binding) {
            // The adapter is attached lazily here, so the carousel gets it on the first bind
            // rather than at construction.
            if (scrollView.adapter == null) scrollView.adapter = homeAdapter.creatorAdapter
            val duplicateListIsVisible =
                homeAdapter.homeScrollEnabled || homeAdapter.creatorAdapter.run {
                    // itemCount is checked first, so first() is never called on an empty list.
                    // This is the same test submitList uses for its flag.
                    itemCount == 1 && (getDiffer().currentList.first() as? CreatorItem)?.id == 0
                }
            includedItem.root.visibility = if (duplicateListIsVisible) View.VISIBLE else View.GONE
        }
    }

    override fun setListener(feedPlayer: FeedPlayer) {
        val holder = binding.scrollView.M(homeAdapter.creatorAdapter.selectedPosition)
        // When the entry for selectedPosition does not take callbacks, the player is still
        // prepared but its playback is disabled.
        if (holder is ListCallbacks) holder.setListener(feedPlayer)
        else feedPlayer.apply {
            prepare()
            setPlaybackEnabled(false)
        }
    }

    override fun refresh() = Unit
    override fun getCount(): Int = Int.MAX_VALUE
    override fun getIds(): IntArray = intArrayOf(0, 0, 0, 0, 0, 0)

    /** The carousel, which the creator's name passes its touches on to (EffectTouchListener kind 2). */
    val scrollView get() = binding.scrollView

    companion object {
        /**
         * Matches the default view type 0, since HomeAdapter does not override getItemViewType.
         */
        const val VIEW_TYPE = 0
    }
}
