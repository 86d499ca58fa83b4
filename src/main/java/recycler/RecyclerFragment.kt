package recycler

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.main.ui.BaseBindingFragment
import app.runnable.DispatchRunnable
import kotlinx.coroutines.Job

abstract class RecyclerFragment<B : ViewDataBinding> : BaseBindingFragment<B>() {
    var scrollJob: Job? = null
    var scrollRunnable: Runnable? = null
    open fun getRecyclerView(): RecyclerView? {
        return cancelScroll()
    }

    open fun initRecyclerView() {}

    // The pick tabs' hooks: the full-screen flag as a value, the binding's variables, the
    // list's setup and the tab's start once the view exists, the pager's page, the scroll's cancel.
    open val fullScreen: Boolean get() = false
    override fun isFullScreen(): Boolean = fullScreen
    open val isPaginationEnabled: Boolean get() = false
    open fun bindBinding(binding: B) {}
    open fun setupRecyclerView() {}
    open fun onViewCreated() {}
    open fun initObservers() {}
    open fun setSelectedPosition(position: Int) {}
    open fun onPageSelected(position: Int) = setSelectedPosition(position)
    open fun cancelScroll(): RecyclerView? = null
    open fun disableViewPagerInput() {}

    // The list's pending scroll under the names the pick screen's actions read (the list itself: the
    // recyclerView extension below).
    var delayScrollRunnable: Runnable?
        get() = scrollRunnable
        set(value) { scrollRunnable = value }
    var delayScrollJob: Job?
        get() = scrollJob
        set(value) { scrollJob = value }

    /** Brings the list back to its first row. */
    fun scrollToTop(view: RecyclerView) = view.smoothScrollToPosition(0)

    override fun onBindingReady(binding: B) {
        super.onBindingReady(binding)
        bindBinding(binding)
    }

    override fun onContentReady() {
        super.onContentReady()
        setupRecyclerView()
        onViewCreated()
        initObservers()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Drops the pending scroll callback and cancels the scroll job before the base onDestroyView runs, so
     * neither can touch the RecyclerView after teardown; skipped when no RecyclerView is supplied.
     */
    final override fun onDestroyView() {
        val recyclerView = getRecyclerView()
        if (recyclerView != null) {
            recyclerView.removeCallbacks(scrollRunnable)
            scrollRunnable = null
            val job = scrollJob
            if (job != null) {
                job.cancel(null)
            }
            scrollJob = null
        }
        super.onDestroyView()
    }
}

/** The fragment's list (getRecyclerView) as a value; a member of that name would clash with it on the JVM. */
val RecyclerFragment<*>.recyclerView: RecyclerView?
    get() = getRecyclerView()
