package report

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The report sheet's result steps as its Java continuations launch them (R8 kept each as a class built with the
// view model, the report type and the flag); each runs the step written under its name.

class ReportStatusEmitter(
    private val viewModel: ReportViewModel,
    private val reportType: String,
    private val isActive: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emitReportStatus(reportType, isActive)
}

class SetLoadingCoroutine(
    private val viewModel: ReportViewModel,
    private val key: String,
    private val value: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setLoading(key, value)
}

class ReportFlagEmitter(
    private val viewModel: ReportViewModel,
    private val reportType: String,
    private val isActive: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emitReportFlag(reportType, isActive)
}
