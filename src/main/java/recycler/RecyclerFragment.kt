package recycler

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.main.ui.BaseBindingFragment
import app.runnable.DispatchRunnable
import kotlinx.coroutines.Job

abstract class RecyclerFragment<B : ViewDataBinding> : BaseBindingFragment<B>() {
    var scrollJob: Job? = null
    var scrollRunnable: DispatchRunnable? = null
    open fun getRecyclerView(): RecyclerView? {
        return null
    }

    abstract fun initRecyclerView()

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
