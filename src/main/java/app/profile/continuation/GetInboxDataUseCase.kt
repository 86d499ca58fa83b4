/*
 * Loads one inbox page by reading the last pageNo × 20 items of the given query once, letting
 * PageListener cut away the earlier pages, then emits the list.
 */
package app.profile.continuation

import app.inbox2.InboxEntity
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import usecase.FlowUseCase

class GetInboxDataUseCase : FlowUseCase<QueryParams, BaseResult<List<InboxEntity>>>() {
    override suspend fun execute(collector: FlowCollector<BaseResult<List<InboxEntity>>>, params: QueryParams) {
        val query = params.query
        val pageNo = params.pageNo
        // For pageNo 3 up to the last 60 items are read; pages count from 1, matching
        // PageListener's offset.
        collector.emit(
            suspendCancellableCoroutine<BaseResult<List<InboxEntity>>> { cont ->
                query.limitToLast(pageNo * 20)
                    .addListenerForSingleValueEvent(
                        PageListener(pageNo, cont),
                    )
            },
        )
    }
}
