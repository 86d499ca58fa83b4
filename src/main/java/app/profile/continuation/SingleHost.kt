/*
 * Implements execute by throwing at once, so the collector never receives a value for any input.
 */
package app.profile.continuation

import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

/** Always fails with a NullPointerException. */
internal class SingleHost : FlowUseCase<Any?, Any?>() {
    override suspend fun execute(collector: FlowCollector<Any?>, params: Any?): Unit {
        throw NullPointerException()
    }
}
