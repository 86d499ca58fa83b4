/*
 * Reports a feed through ReportRepo, filling only the feed slot and the report type and emitting
 * the repository's result once.
 */
package app.profile.follow

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.report.ReportRepo
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class ReportVocUseCase (
    private val vocRepo: ReportRepo
) : FlowUseCase<FeedParams, BaseResult<Boolean>>() {
    override suspend fun execute(
        collector: FlowCollector<BaseResult<Boolean>>,
        reportParams: FeedParams
    ) = collector.emit(
        vocRepo.report(null,reportParams.feedId,null, reportParams.type)
    )
}
