package recycler

import util.LazyValues
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecyclerCollector(val recyclerView: RecyclerView) {
    suspend fun collect() {
        val dispatcher = Dispatchers.Main
        // Scrolling touches the view, so it must run on the main thread even when collect is
        // called from a background coroutine.
        withContext(dispatcher) {
            LazyValues.scrollToPosition(recyclerView, 0)
        }

    }
}
