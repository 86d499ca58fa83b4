package app.search.pick

import androidx.lifecycle.viewModelScope
import app.prefs2.AuthLocalRepo
import app.viewmodel.BaseViewModel
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Candidate
import io.ixteto.core.data.model.SearchVoteInfo
import io.ixteto.data.repo.search.SearchRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import usecase.FlowUseCase
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Celpick's first tab (today's vote): the candidates (GET celpicks/candidates) as grid rows, the
 * day's vote info (GET celpicks/vote) with the time left to vote, and the vote itself (POST
 * celpicks/vote/history). Rows of blocked profiles stay covered; once the user voted, the rows
 * show the chosen one.
 */
class SearchCandidatesViewModel(
    private val searchRepository: SearchRepository,
    val authLocalRepo: AuthLocalRepo,
    private val settingRepository: io.ixteto.data.repo.setting.SettingRepository,
    val appViewModel: feed.AppViewModel,
) : BaseViewModel<Any?>(0) {

    /** What the screen shows once (a vote's outcome, a feed to open). */
    interface Effect

    /** The repository of the signed-in profile, under the name the effect collector reads. */
    val authRepository: AuthLocalRepo get() = authLocalRepo

    /** Today's candidates. */
    val getCandidatesUseCase = object : FlowUseCase<Unit, BaseResult<List<Candidate>>>() {
        override suspend fun FlowCollector<BaseResult<List<Candidate>>>.z(params: Unit) {
            emit(searchRepository.getCandidates())
        }
    }

    val candidatesRequest get() = getCandidatesUseCase

    /** Today's vote: its fee, the day, the candidate voted for. */
    val getVoteInfoUseCase = object : FlowUseCase<Unit, BaseResult<SearchVoteInfo>>() {
        override suspend fun FlowCollector<BaseResult<SearchVoteInfo>>.z(params: Unit) {
            emit(searchRepository.getVoteInfo())
        }
    }

    @JvmField
    val candidates = MutableStateFlow<List<Candidate>>(emptyList())

    val candidatesFlow: MutableStateFlow<List<Candidate>> get() = candidates

    /** The grid's rows: one per candidate, covered, votable or voted. */
    @JvmField
    val items = MutableStateFlow<List<Any>>(emptyList())

    val candidateItems: MutableStateFlow<List<Any>> get() = items

    /** The rows above and instead of the grid: the status line, the empty view. */
    val statusItems = MutableStateFlow<List<Any>>(emptyList())
    val emptyViewItems = MutableStateFlow<List<Any>>(emptyList())

    @JvmField
    val voteInfo = MutableStateFlow<SearchVoteInfo?>(null)

    /** The time left to vote, "HH:mm:ss". */
    val countdownText = MutableStateFlow("")

    /** The end of the voting day (23:59:59.999 KST of the vote info's day). */
    @JvmField
    var lastUpdated: Date? = null

    val endDate: Date? get() = lastUpdated

    /** Whether the grid stays as it is while the blocked state shows. */
    @JvmField
    var isBlockedVisible = false

    /** Off when the vote list (CydaVikVideoListActivity) holds this view model: its votes are that screen's alone. */
    var isEnableBroadcastForced = true

    @JvmField
    val readyState = MutableStateFlow(false)

    /** Loading and refreshing, as the screen shows them. */
    val loading = MutableStateFlow(false)
    val refreshing = MutableStateFlow(false)

    /** Whether the device was online when the candidates last failed to load (CandidateListCollector). */
    @JvmField
    val connectionState = MutableStateFlow<Boolean?>(null)

    /** The no-network row: shown while the candidates failed to load offline and no row stands. */
    val noNetworkItems: Flow<List<Any>> = combine(connectionState, items) { online, rows ->
        if (online == false && rows.isEmpty()) listOf(Unit) else emptyList()
    }

    /** The last failure of a load, shown instead of the grid. */
    val errorState = MutableStateFlow<Any?>(null)

    /** The screen's one-time events (errors) and effects (a vote's outcome, a feed to open). */
    val pickEvents: Flow<Any?> get() = uiEvents
    val effects: Flow<Any?> get() = effectFlow

    // The lists and states under the names the first tab's collectors read.
    val candidateFlow: MutableStateFlow<List<Any>> get() = items
    val statusState: MutableStateFlow<List<Any>> get() = statusItems
    val emptyViewState: MutableStateFlow<List<Any>> get() = emptyViewItems
    val feedState: MutableStateFlow<Boolean> get() = readyState
    val loadState: MutableStateFlow<Boolean> get() = loading

    /** Loading, under the name the loading collector reads. */
    val isLoading: Flow<Boolean> get() = loading

    private var countdownJob: Job? = null

    override fun onStart() {
        reload(reloadCandidates = true)
        // The app's reloads (back in front with a signed-in user whose profile is not cached) load the tab again.
        viewModelScope.launch { collectReloadEventsSuspend(this@SearchCandidatesViewModel) }
    }

    override suspend fun handleEvent(event: Any?) {
        when (event) {
            is ReloadVoteInfo -> reload(event.reloadCandidate)
            is StopRemainingVotingTime -> cancelJob()
            is VoteCandidate -> vote(event.candidateId)
            is OpenFeedAction -> sendEffect(event)
            // The unblock dialog's yes (SwitchLambda 27): the profile is unblocked, the rows are
            // drawn again and the candidate's feed opens.
            is UnblockCandidate -> viewModelScope.launch {
                val result = settingRepository.deleteBlockUser(event.candidate.profile.id)
                if (result is BaseResult.Success) {
                    candidates.value = candidates.value.map {
                        if (it.profile.id == event.candidate.profile.id) it.copy(isBlockUser = false) else it
                    }
                    emitCandidates(this@SearchCandidatesViewModel, candidates.value)
                    handleEvent(OpenFeedAfterUnblocking(event.candidate))
                } else if (result is BaseResult.Failure) {
                    handleError(result.exception)
                }
            }
            is search.RefreshCandidatesEvent -> reload(reloadCandidates = true)
        }
    }

    /** Loads the vote info, and the candidates when asked. */
    fun reload(reloadCandidates: Boolean) {
        viewModelScope.launch {
            when (val result = searchRepository.getVoteInfo()) {
                is BaseResult.Success -> {
                    voteInfo.value = result.data
                    (VoteDeadlineCalculator(this@SearchCandidatesViewModel, null) as suspend CoroutineScope.() -> Unit)(this)
                    startCountdown()
                }
                is BaseResult.Failure -> handleError(result.exception)
                else -> {}
            }
            if (reloadCandidates) loadCandidates()
            else emitCandidates(this@SearchCandidatesViewModel, candidates.value)
        }
    }

    private suspend fun loadCandidates() {
        updateState(true, false)
        // The candidates (none after a failure, which also notes whether the device is online), then
        // their rows; no event on a failure or on no data (a refresh event would load them again).
        coroutineScope { observeCandidatesSuspend(this@SearchCandidatesViewModel, false, false) }
        emitCandidates(this, candidates.value)
        updateState(false, false)
    }

    private fun vote(candidateId: Int) {
        // The voting day is over: the vote is not sent.
        val end = lastUpdated
        if (end != null && System.currentTimeMillis() > end.time) {
            sendEffect(VoteDoneAfter)
            return
        }
        viewModelScope.launch {
            when (val result = searchRepository.voteCandidate(candidateId)) {
                is BaseResult.Success -> {
                    voteInfo.value = voteInfo.value?.copy(votedCandidateId = candidateId)
                    emitCandidates(this@SearchCandidatesViewModel, candidates.value)
                    sendEffect(VoteDone(candidateId))
                }
                is BaseResult.Failure -> sendEffect(VoteError)
                else -> {}
            }
        }
    }

    /** The state of the list: loading, refreshing. */
    fun updateState(isLoading: Boolean, isRefreshing: Boolean) {
        loading.value = isLoading
        refreshing.value = isRefreshing
    }

    /** A failed load (the server's or the connection's). */
    fun updateState(state: Any) {
        errorState.value = state
        updateState(false, false)
    }

    /** An event of the view model's own (CandidateListCollector's no-data event). */
    fun postEvent(event: Any) = sendEvent(event)

    fun selectedCandidateId(): Int? = voteInfo.value?.votedCandidateId

    /** The candidates whose feeds can be watched: none of them blocked ([candidate] unblocked just now counts). */
    fun getVisibleCandidates(candidate: Candidate?): ArrayList<io.ixteto.core.data.model.feed.FeedEntity> =
        ArrayList(candidates.value.filter {
            it.candidateId == candidate?.candidateId || (!it.isBlockUser && !it.isBlockMe)
        }.map { it.feedEntity })

    /** The points a vote costs today (the video list shows it). */
    fun voteFee(): Int = voteInfo.value?.fee ?: 0

    /** The same, for the vote's confirm dialog: none until today's vote is loaded (ActionRunner 9). */
    fun getPickCount(): Int? = voteInfo.value?.fee

    /** Stops the countdown. */
    fun cancelJob() {
        countdownJob?.cancel()
        countdownJob = null
    }

    private fun startCountdown() {
        cancelJob()
        countdownJob = viewModelScope.launch { CountdownTimerJob(this@SearchCandidatesViewModel) }
    }

    /**
     * The fee row's titles each report the size autosizing gave them; all three are shown at the
     * smallest (AutoSizeTextJob), so [textSizeFlow] holds the smallest size reported so far.
     */
    val textSizeFlow = kotlinx.coroutines.flow.MutableStateFlow(0f)

    private val textSizes = FloatArray(3)

    /** A title's measured size (the fee row's text-size callbacks send them here). */
    fun g(event: TextSizeEvent) {
        val index = when (event) {
            is StatusTextSizeJob -> 0
            is LoadHistoryJob -> 1
            is LoadBannerJob -> 2
        }
        textSizes[index] = event.size
        textSizeFlow.value = textSizes.filter { it > 0f }.minOrNull() ?: 0f
    }

    companion object {
        /** Sets the candidates and their rows. */
        @JvmStatic
        fun emitCandidates(viewModel: SearchCandidatesViewModel, list: List<Candidate>) {
            viewModel.candidates.value = list
            // The rows: covered, votable (with the vote button) or voted (buildCandidateItemsSuspend).
            viewModel.viewModelScope.launch { buildCandidateItemsSuspend(viewModel, list) }
        }
    }
}

/** What the celpick screens send their view model. */
interface PickEvent

/** Opening a candidate's feed: asked by the screen, done by the screen once the view model agrees. */
interface OpenFeedAction : PickEvent, SearchCandidatesViewModel.Effect

/** The vote went through. */
data class VoteDone(val candidateId: Int) : SearchCandidatesViewModel.Effect

/** The vote costs more points than the user has. */
data object NotEnoughPoint : SearchCandidatesViewModel.Effect

/** The vote failed. */
data object VoteError : SearchCandidatesViewModel.Effect

/** A vote after the voting day ended. */
data object VoteDoneAfter : SearchCandidatesViewModel.Effect

/** A load failed with the server's "not open" error (6001). */
data object ResponseErrorState

/** A load failed. */
data object LoadErrorState

/** The candidates' load answered with no data. */
data object NoDataEvent
