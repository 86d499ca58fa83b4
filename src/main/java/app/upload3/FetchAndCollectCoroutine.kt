/*
 * Runs the feed use case's hashtag search for sourceKey and collects each result with
 * PreviewCollector. ContentFlowMapper runs on start and FeedFlow on completion.
 * FlowErrorAction(13) catches only upstream errors, not errors thrown by the collector.
 */
package app.upload3

import feed.FlowErrorAction
import app.video.SearchHashTagParams
import feed.FeedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FetchAndCollectCoroutine(viewModel: UploadRepository, sourceKey: String) {

    viewModel.feedUseCase.invoke(SearchHashTagParams(sourceKey))
        .onStart(ContentFlowMapper(viewModel, null) as suspend FlowCollector<*>.() -> Unit)
        .onCompletion(FeedFlow(viewModel, sourceKey))
        .catch(FlowErrorAction(13))
        .collect(PreviewCollector(sourceKey, viewModel))
}
