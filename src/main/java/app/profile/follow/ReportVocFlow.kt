/*
 * Files a report on a reply by passing its reply id and report type to ReportRepo.report, then
 * emits the repository's result as one untyped value.
 */
package app.profile.follow

import usecase.FlowUseCase
import io.ixteto.data.repo.report.ReportRepo
import kotlinx.coroutines.flow.FlowCollector

class ReportVocFlow(private val vocRepo: ReportRepo) : FlowUseCase<ReplyReportParams, Any?>() {

    override suspend fun execute(flowCollector: FlowCollector<Any?>, params: ReplyReportParams) {
        flowCollector.emit(value = vocRepo.report(replyId = params.replyId, type = params.type))
    }
}
