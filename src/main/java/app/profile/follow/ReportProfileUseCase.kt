/*
 * Reports a profile through ReportRepo, filling only the profile slot and the report type and
 * emitting the repository's result once.
 */
package app.profile.follow

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.report.ReportRepo
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class ReportProfileUseCase (
    private val vocRepo: ReportRepo
) : FlowUseCase<ProfileReportParams, BaseResult<Boolean>>() {
    override suspend fun execute(
        collector: FlowCollector<BaseResult<Boolean>>,
        reportParams: ProfileReportParams
    ) = collector.emit(
        vocRepo.report(reportParams.profileId,null,null, reportParams.type)
    )
}
