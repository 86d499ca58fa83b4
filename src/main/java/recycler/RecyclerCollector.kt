/*
 * Coroutine block that, when invoked, passes the RecyclerView and position 0 to
 * LazyValues.scrollToPosition on the main dispatcher, since Android views must be touched on the
 * main thread.
 */
package recycler

import util.LazyValues
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecyclerCollector(val recyclerView: RecyclerView) : suspend (CoroutineScope) -> Unit {
    /** As the coroutine block that DispatchRunnable launches; the completion is not used. */
    constructor(recyclerView: RecyclerView, completion: Any?) : this(recyclerView)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        val dispatcher = Dispatchers.Main
        // withContext suspends until that step finishes, so the block completes only after it.
        withContext(dispatcher) {
            LazyValues.scrollToPosition(recyclerView, 0)
        }

    }
}
