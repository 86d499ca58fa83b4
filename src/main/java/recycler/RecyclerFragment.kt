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
    var scrollRunnable: DispatchRunnable? = null
    open fun getRecyclerView(): RecyclerView? {
        return cancelScroll()
    }

    /** The list under the name some screens give it; the one whose scroll work is cancelled on teardown. */
    open fun cancelScroll(): RecyclerView? = null

    open fun initRecyclerView() {}

    // The list screens' hooks (the pick tabs'): the base runs them once the view is set up, in
    // this order: the binding's own values, the list, its first load, the observers, then the
    // screen's own steps.

    /** Whether the list loads more pages as it is scrolled to its end. */
    open val isPaginationEnabled: Boolean = false

    /** Whether the screen lays itself out under the system bars. */
    open val fullScreen: Boolean = false

    override fun isFullScreen(): Boolean = fullScreen

    open fun bindBinding(binding: B) {}

    override fun onBindingReady(binding: B) = bindBinding(binding)

    open fun setupRecyclerView() {}

    open fun initObservers() {}

    open fun onViewCreated() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        initRecyclerView()
        initObservers()
        onViewCreated()
    }

    /** The list item the user chose. */
    open fun setSelectedPosition(position: Int) {}

    /** The host pager moved to [position]. */
    open fun onPageSelected(position: Int) {}

    /** The host pager takes no more swipes from this page (it asks its data afresh). */
    open fun disableViewPagerInput() {}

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
