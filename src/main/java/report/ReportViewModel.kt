package report

import androidx.lifecycle.viewModelScope
import app.profile.follow.ReportFeedUseCase
import app.profile.follow.ReportProfileUseCase
import app.profile.follow.ReportReplyUseCase
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ReportViewModel(
    val reportProfileUseCase: ReportProfileUseCase,
    val reportFeedUseCae: ReportFeedUseCase,
    val reportReplyUseCae: ReportReplyUseCase,
    val authLocalRepo: AuthLocalRepo,
) : BaseViewModel(0) {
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
