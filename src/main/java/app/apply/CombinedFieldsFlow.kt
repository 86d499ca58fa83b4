package app.apply

import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombinedFieldsFlow(
    private val source: Serializable,
    private val mode: Int,
) : Flow<Any?> {
    // Mode 0 combines an array of field flows; any other mode runs a block with the collector in a new scope.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                // The source must be an array of flows in mode 0; any other object throws
                // ClassCastException here.
                @Suppress("UNCHECKED_CAST")
                val flows = source as Array<Flow<Any?>>
                // Emits true only when every latest value is a non-blank String. Null and
                // non-String values count as empty.
                combine(*flows) { values ->
                    values.all { !(it as? String).isNullOrBlank() }
                }.collect(collector)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val block = source as (suspend CoroutineScope.(FlowCollector<Any?>) -> Unit)
                // coroutineScope does not return until every child coroutine the block launches
                // has finished.
                coroutineScope { block(collector) }
            }
        }
    }
}
