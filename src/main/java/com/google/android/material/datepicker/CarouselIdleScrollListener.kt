package com.google.android.material.datepicker

import androidx.recyclerview.widget.RecyclerView
import app.tagging.CreatorWrapperViewHolder
import app.tagging.HomeAdapter
import kotlin.jvm.internal.Ref

/**
 * The creators carousel's scroll listener (the app's, which R8 moved into this package): once a drag has come to
 * rest, the next touch on the carousel (ScrollTouchListener) tells the home pager again whether it may take the swipe.
 */
class CarouselIdleScrollListener(
    private val holder: CreatorWrapperViewHolder,
    private val homeAdapter: HomeAdapter,
    private val shouldHandledByOnScrolled: Ref.BooleanRef,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) shouldHandledByOnScrolled.element = false
    }
}
