package io.ixteto.util.customview.viewpager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import app.pager.LoopingPageListener
import app.runnable.IntroduceObserver

/**
 * A pager of banners that can loop (its adapter then adds a copy of the last page before the
 * first and of the first after the last, and LoopingPageListener jumps from a copy to the real
 * page) and can move on by itself every [autoScrollInterval] milliseconds.
 */
class LoopingViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    @JvmField var isInfinite: Boolean = true
    @JvmField var isAutoScroll: Boolean = false
    @JvmField var autoScrollInterval: Long = 3000L
    @JvmField var currentPagePosition: Int = 0
    @JvmField var scrollState: Int = SCROLL_STATE_IDLE
    @JvmField val autoScrollHandler: Handler = Handler(Looper.getMainLooper())
    @JvmField val autoScrollRunnable: Runnable = IntroduceObserver(this, 28)

    private var onIndicatorProgress: ((Int, Float) -> Unit)? = null

    init {
        addOnPageChangeListener(LoopingPageListener(this))
    }

    /** Told the real item's index and the scroll offset as the pages move, for a page indicator. */
    fun getOnIndicatorProgress(): ((Int, Float) -> Unit)? = onIndicatorProgress

    fun setOnIndicatorProgress(listener: ((Int, Float) -> Unit)?) {
        onIndicatorProgress = listener
    }

    /** Starts or stops moving on by itself. */
    fun setAutoScroll(enabled: Boolean) {
        isAutoScroll = enabled
        autoScrollHandler.removeCallbacks(autoScrollRunnable)
        if (enabled) autoScrollHandler.postDelayed(autoScrollRunnable, autoScrollInterval)
    }

    override fun onDetachedFromWindow() {
        autoScrollHandler.removeCallbacks(autoScrollRunnable)
        super.onDetachedFromWindow()
    }

    /** The banners the pager shows, without the two copy pages it adds while looping. */
    val indicatorCount: Int
        get() {
            val count = adapter?.count ?: 0
            return if (isInfinite && count > 2) count - 2 else count
        }

    /** Whether it moves on by itself (the pick screen's name for [isAutoScroll]). */
    var autoScrollEnabled: Boolean
        get() = isAutoScroll
        set(value) {
            isAutoScroll = value
        }

    /** Moves to [item] (R8's name for setCurrentItem, which the loop listener calls). */
    fun v(item: Int, smoothScroll: Boolean) = setCurrentItem(item, smoothScroll)

    /** Sets [transformer] for the pages, drawn in their normal order. */
    fun setPageTransformer(transformer: PageTransformer) = setPageTransformer(false, transformer)
}
