package io.ixteto.lib.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.runnable.IntroduceObserver

/**
 * The app's horizontal picker and carousel (the camera's record modes and durations, the feed's
 * creators): a RecyclerView that stops with the item nearest its centre centred, tells its listeners
 * which item that is, and hands each item its distance from the centre (in item widths) to a
 * transformer while it scrolls.
 */
class IxteToScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private val itemChangedListeners = ArrayList<(ViewHolder?, Int) -> Unit>()
    private var itemTransformer: ((View, Float) -> Unit)? = null
    private var slideOnFling = false
    private var itemTransitionTimeMillis = 150
    private var currentItem = NO_POSITION

    init {
        layoutManager = IxteToScrollLayoutManager(context)
    }

    /** With slide on fling a fling glides over several items; without it, it moves one item. */
    fun setSlideOnFling(slideOnFling: Boolean) {
        this.slideOnFling = slideOnFling
    }

    /** How long centring an item takes. */
    fun setItemTransitionTimeMillis(millis: Int) {
        itemTransitionTimeMillis = millis
    }

    fun addOnItemChangedListener(listener: (ViewHolder?, Int) -> Unit) {
        itemChangedListeners.add(listener)
    }

    fun setItemTransformer(transformer: (View, Float) -> Unit) {
        itemTransformer = transformer
        applyItemTransformer()
    }

    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)
        // Once laid out, the item is moved to the centre at once.
        post {
            findViewHolderForAdapterPosition(position)?.itemView?.let { scrollBy(centerOf(it) - center(), 0) }
            handleScrollStop()
        }
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        val paging = (layoutManager as? IxteToScrollLayoutManager)?.isPaging == true
        if (slideOnFling && !paging) return super.fling(velocityX, velocityY)
        val child = centerChild() ?: return false
        val position = getChildAdapterPosition(child)
        if (position == NO_POSITION) return false
        val target = (position + Integer.signum(velocityX)).coerceIn(0, (adapter?.itemCount ?: 1) - 1)
        // A fling that keeps the centred item is not taken: the list goes idle, and handleScrollStop centres it.
        if (target == position) return false
        val targetView = findViewHolderForAdapterPosition(target)?.itemView
        if (targetView != null) smoothScrollBy(centerOf(targetView) - center(), 0, null, itemTransitionTimeMillis)
        else smoothScrollToPosition(target)
        return true
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        applyItemTransformer()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) post(IntroduceObserver(this, 11))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        applyItemTransformer()
    }

    /**
     * Runs when scrolling has stopped: centres the item nearest the centre, and once it stands
     * there, tells the listeners of a new current item.
     */
    fun handleScrollStop() {
        val child = centerChild() ?: return
        val dx = centerOf(child) - center()
        if (dx != 0) {
            // The next stop comes back here with the item centred.
            smoothScrollBy(dx, 0, null, itemTransitionTimeMillis)
            return
        }
        val position = getChildAdapterPosition(child)
        if (position == NO_POSITION || position == currentItem) return
        currentItem = position
        val holder = getChildViewHolder(child)
        for (listener in itemChangedListeners) listener(holder, position)
    }

    private fun center(): Int = (paddingLeft + width - paddingRight) / 2

    private fun centerOf(child: View): Int = (child.left + child.right) / 2

    private fun centerChild(): View? {
        var nearest: View? = null
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (nearest == null || Math.abs(centerOf(child) - center()) < Math.abs(centerOf(nearest) - center())) nearest = child
        }
        return nearest
    }

    private fun applyItemTransformer() {
        val transformer = itemTransformer ?: return
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.width == 0) continue
            transformer(child, (centerOf(child) - center()).toFloat() / child.width)
        }
    }
}
