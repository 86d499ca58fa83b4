package io.ixteto.util.customview.viewpager.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * The page indicator above the search banner slider (item_search_banner_slider): one dot per
 * banner, built by [unselectedViewDelegate], and a highlighter built by [highlighterViewDelegate]
 * that slides over the dots as the pages scroll ([onPageScrolled]).
 */
class CustomShapePagerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var highlighterViewDelegate: (() -> View)? = null

    var unselectedViewDelegate: (() -> View)? = null

    private val dots = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    private var highlighter: View? = null

    init {
        addView(dots, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows [count] dots, the highlighter on the first. */
    fun updateIndicatorCounts(count: Int) {
        dots.removeAllViews()
        highlighter?.let { removeView(it) }
        highlighter = null
        val dotFactory = unselectedViewDelegate ?: return
        repeat(count) { dots.addView(dotFactory()) }
        highlighter = highlighterViewDelegate?.invoke()?.also { addView(it) }
        onPageScrolled(0, 0f)
    }

    /** Moves the highlighter to the dot of [position], [offset] of the way to the next one. */
    fun onPageScrolled(position: Int, offset: Float) {
        val view = highlighter ?: return
        val current = dots.getChildAt(position) ?: return
        val next = dots.getChildAt(position + 1)
        // Before the first layout the dots have no place yet: the move waits for it.
        if (current.width == 0) {
            post { onPageScrolled(position, offset) }
            return
        }
        val left = current.left + (if (next != null) (next.left - current.left) * offset else 0f)
        view.translationX = left
    }
}
