package search

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.main.ui.BaseBindingFragment
import app.runnable.DispatchRunnable
import io.ixteto.th.R
import kotlinx.coroutines.Job

abstract class BaseSearchFragment<B : ViewDataBinding> : BaseBindingFragment<B>() {
    abstract fun onPagerReady()

    companion object {
        const val DEFAULT_POSITION = 0
    }

    var scrollJob: Job? = null
    var scrollRunnable: DispatchRunnable? = null
    open val recyclerView: RecyclerView?
        get() = null

    /**
     * runCatching covers requireActivity throwing when the fragment is detached.
     */
    fun disableViewPagerInput() {
        runCatching {
            requireActivity().findViewById<ViewPager2>(R.id.vpSearchMain)?.apply {
                // Checks first so an already disabled pager is not written again.
                if (isUserInputEnabled) isUserInputEnabled = false
            }
        }
    }

    /** The main search pager stops following swipes (the pick screen's banners take them). */
    fun disableUserScrolling() = disableViewPagerInput()

    open fun scheduleScroll() {
        val rv = recyclerView ?: return
        // Cancels any running scroll before posting a new one, so only one scroll is ever pending.
        scrollJob?.cancel()
        runCatching {
            // Removes the earlier runnable so repeated calls do not stack posts.
            rv.removeCallbacks(scrollRunnable)
            rv.post(DispatchRunnable(25, this@BaseSearchFragment, rv).also { scrollRunnable = it })
        }
    }

    /**
     * Clears both the posted runnable and the job so none outlives the view.
     */
    fun cancelScroll() {
        val rv = recyclerView ?: return
        rv.removeCallbacks(scrollRunnable)
        scrollRunnable = null
        scrollJob?.cancel()
        scrollJob = null
    }

    // The tabbed search screens' hooks: the views' setup and listeners once the content is ready,
    // the shown tab's refresh, a pager whose list could not be reached.
    open fun initView() {}
    open fun initListener() {}
    open fun refreshCurrentTab() {}
    open fun onRecyclerViewNotFound() {}

    override fun onContentReady() {
        super.onContentReady()
        initView()
        initListener()
    }

    override fun onDestroyView() {
        // Runs before super so the RecyclerView is still reachable for removeCallbacks.
        cancelScroll()
        super.onDestroyView()
    }
}
