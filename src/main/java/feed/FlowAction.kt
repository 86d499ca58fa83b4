package feed

import kotlinx.coroutines.flow.FlowCollector
import video.VideoViewModel

/** The single-video load's error step (R8 group, kind 14): the view model reports the error. */
class FlowAction(private val viewModel: VideoViewModel, private val kind: Int) :
    suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, error: Throwable) = viewModel.handleException(error)
}
