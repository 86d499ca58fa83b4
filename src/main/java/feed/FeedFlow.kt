package feed

import app.upload2.LoadingData
import app.upload3.UploadRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * The completion of the upload screen's hashtag search for [query]: when the search ended without
 * a result row (failed or cancelled), the loading row that its start showed goes away.
 */
class FeedFlow(
    private val viewModel: UploadRepository,
    private val query: String,
) : suspend (FlowCollector<*>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        val rows = viewModel.feedEntityState.value
        if (rows.size == 1 && rows[0] is LoadingData) viewModel.feedEntityState.value = emptyList()
    }
}
