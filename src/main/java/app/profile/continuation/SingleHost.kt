package app.profile.continuation

import kotlinx.coroutines.flow.FlowCollector
import androidx.viewpager2.widget.h_2 as f0_2

/** Always fails with a NullPointerException. */
internal class SingleHost : f0_2<Any?, Any?>() {
    override suspend fun k(collector: FlowCollector<Any?>, params: Any?): Unit {
        // Thrown before anything is emitted, so the collector never receives a value.
        throw NullPointerException()
    }
}
