/*
 * Passes each latest pair of scroll range and seek position to onOnDataPrepared; combine calls it
 * only after both flows have emitted once.
 */
package musicdetail

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class ExportFlowCollector(private val viewModel: MusicDetailViewModel) {
    suspend fun run() {
        kotlin.jvm.internal.l_2.s(
            combine(viewModel.scrollRangeState, viewModel.seekPositionState) { range, position ->
                viewModel.onOnDataPrepared(range, position)
            }
        ).collect()
    }
}
