package report

import app.viewmodel.showError
import androidx.lifecycle.viewModelScope
import app.profile.follow.ReportVocUseCase as ReportFeedUseCase
import app.profile.follow.ReportProfileUseCase
import app.profile.follow.ReportVocFlow as ReportReplyUseCase
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.prefs2.AuthLocalRepo
import app.tracking.TrackerGroup
import io.ixteto.core.data.model.BaseResult
import report2.ReportData

class ReportViewModel(
    val reportProfileUseCase: ReportProfileUseCase,
    val reportFeedUseCae: ReportFeedUseCase,
    val reportReplyUseCae: ReportReplyUseCase,
    val authLocalRepo: AuthLocalRepo,
) : BaseViewModel<Any?>(0) {
    /**
     * replay = 1 keeps the last list so a recreated fragment redraws it without a new load.
     */
    val profileEventFlow = MutableSharedFlow<List<ReportData>>(replay = 1)
    val profileEvents = profileEventFlow.asSharedFlow()
    /**
     * Pairs are (type, reported flag); with replay, the last result is delivered again to each new
     * collector.
     */
    val feedEventFlow = MutableSharedFlow<Pair<String, Boolean>>(replay = 1)
    val feedEvents = feedEventFlow.asSharedFlow()

    /**
     * Any action that is not a ReportItem fails the cast; each submission runs in its own
     * coroutine, so handleAction returns before the request finishes.
     */
    /** The feed report use case, as loadReports names it. */
    val feedUseCase get() = reportFeedUseCae

    suspend fun reportFeed(feedId: Int, type: String) = loadReports(feedId, type)

    suspend fun loadTypes(titles: List<String>, types: List<String>) = loadReportTypes(titles, types)

    /** A report went through when its result is a true success; the sheet hears of it with the type. */
    suspend fun setLoading(type: String, result: Any?) =
        emitReportFlag(type, result == true || (result is BaseResult.Success<*> && result.data == true))

    /** Logs an analytics event of the report. */
    fun report(event: TrackerGroup) = lz.f0_2.trackEvent(event)

    fun sendAction(action: ReportItem) = sendIntent(action)

    /** Clears the last reasons list and report result, so a sheet opened again starts fresh. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun resetState() {
        profileEventFlow.resetReplayCache()
        feedEventFlow.resetReplayCache()
    }

    override fun handleError(throwable: Throwable) = showError(throwable)

    /** The report types that the sheet sends with sendEvent are loaded like an action. */
    override suspend fun handleEvent(event: Any?) {
        if (event is LoadData) handleAction(event)
    }

    override suspend fun handleAction(action: Any?) {
        val data = (action as ReportItem)
        when (data) {
            is ReportProfile ->
                viewModelScope
                    .launch { submitReport(data.profileId, data.type) }
            is ReportFeed ->
                viewModelScope
                    .launch { reportFeed(data.feedId, data.type) }
            is ReportReply ->
                viewModelScope
                    .launch { submitReply(data.replyId, data.type) }
            is ReportTitleData ->
                viewModelScope.launch(
                Dispatchers.IO,
                block = { loadTypes(data.reportTitleList, data.reportTypeList) },
            )
        }
    }
}
