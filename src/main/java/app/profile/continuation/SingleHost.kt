package app.profile.continuation

import kotlinx.coroutines.flow.FlowCollector
import lz.f0_2

/** Always fails with a NullPointerException. */
internal class SingleHost : f0_2<Any?, Any?>() {
    override suspend fun z(collector: FlowCollector<Any?>, params: Any?): Unit {
        // Thrown before anything is emitted, so the collector never receives a value.
        throw NullPointerException()
    }
}
