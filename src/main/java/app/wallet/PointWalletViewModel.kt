package app.wallet

import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import caching.prefs.SettingLocalRepository
import io.ixteto.core.data.model.BrireRia
import io.ixteto.core.data.model.PointHistory
import io.ixteto.th.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import loadmore.LoadMoreDefault
import loadmore.LoadMoreState
import chat.MessageListBuilder
import app.prefs2.AuthLocalRepo
import date.util.DateFormatHolder
import wallet.FancAuthCodeFlow as FancAuthCodeUseCase
import wallet.BrireRiaFlow as BrireRiaUseCase
import wallet.PointHistoryListFlow as PointHistoryListUseCase
import wallet.PointHistoryTypesFlow as PointListHistoryTypesUseCase
import wallet.PointHistoryParams
import app.deeplink.ChangeTypeString
import app.deeplink.GetBrireRia
import app.deeplink.GetOpenUrl
import app.deeplink.GetPointHistoryList
import app.deeplink.GetPointHistoryType
import app.deeplink.OpenUrl
import app.deeplink.PointAction
import app.deeplink.PointQuery
import app.deeplink.UpdateLivePoints
import java.util.Calendar

/**
 * Holds the wallet screen state: the period title, date range, history types and point history,
 * all exposed as read-only flows.
 */
class PointWalletViewModel(
    private val authLocalRepo: AuthLocalRepo,
    private val settingLocalRepo: SettingLocalRepository,
    getFancAuthCode: FancAuthCodeUseCase,
    private val getBrireRia: BrireRiaUseCase,
    private val getPointHistoryListUseCase: PointHistoryListUseCase,
    private val pointListHistoryTypesUseCase: PointListHistoryTypesUseCase,
) : BaseViewModel<Any?>() {

    /** The cached settings (the language that the history's type labels are read in). */
    val preferences: SettingLocalRepository get() = settingLocalRepo

    var isRefreshing = false

    var isLoading = false

    private val _periodTitle = MutableStateFlow(R.string.wallet_menu_1_title)
    val periodTitleFlow = _periodTitle.asStateFlow()

    private val _brireRiaFlow = MutableStateFlow<BrireRia?>(null)
    val brireRiaFlow = _brireRiaFlow.asStateFlow()

    private val _loadMoreState = MutableStateFlow<LoadMoreState>(LoadMoreDefault)
    private val _pointTypes = MutableStateFlow(emptyList<String>())
    private val _selectedType = MutableStateFlow(emptyList<PointHistory>())

    /**
     * Defaults to a seven-day window ending today, so a query that passes zero dates still covers
     * one week.
     */
    private val _startDate = MutableStateFlow(DateFormatHolder.startOfDaysAgo(7))
    val startDateFlow = _startDate.asStateFlow()

    private val _endDate = MutableStateFlow(DateFormatHolder.endOfToday())
    val endDateFlow = _endDate.asStateFlow()

    /**
     * The debounce of 50 ms merges a burst of start, end and title changes into one emission, and
     * distinctUntilChanged drops repeats of an equal range.
     */
    private val pointHistoryPaged = combine(
        _startDate,
        _endDate,
        _periodTitle
    ) { start, end, type -> Triple(start, end, type) }.debounce(50).distinctUntilChanged()

    /**
     * This re-emits when the selected types, the available types or the load-more state change,
     * and equal consecutive results are skipped.
     */
    val pointHistory =
        combine(_selectedType.filterNotNull(), _pointTypes, _loadMoreState) { history, type, loadState ->
            MessageListBuilder(this, null, 1).invoke(history, type, loadState)
        }.distinctUntilChanged()

    /** The period's history entries (the history loader and its collector set them). */
    @JvmField
    val selectedType = _selectedType

    /** The history's load state (set by the history's collector). */
    @JvmField
    val authCode = _loadMoreState

    /** The history's types (set by ListResultPublisher). */
    @JvmField
    val pointTypes = _pointTypes

    /** The FANC link status (set by PublishBrireRiaSuspend). */
    @JvmField
    val brireRia = _brireRiaFlow

    /** The history's page state under the history loader's name. */
    val pageState get() = _loadMoreState

    /** The period type (its title's string id) under the history loader's name. */
    val selectedFilter get() = _periodTitle

    /** Set once the first history has loaded; later loads are logged. */
    var isHistoryLoaded = false

    /** The wallet's points total, as the history last gave it (WalletBalanceCollector shows it while resumed). */
    val balance = MutableStateFlow<Double?>(null)

    /** Keeps a new total as the balance; tells the screen the FANC link state. */
    fun setState(action: PointAction) {
        if (action is UpdateLivePoints) balance.value = action.points else sendEffect(action)
    }

    /** The FANC status use case under the status collector's name. */
    val getBrireRiaUseCase get() = getBrireRia

    /** Whether the date dialog edits the start (set by the start date row, cleared by the end date row, before it shows). */
    var isSelectingStart = false

    /** The period's first day; a new value reloads the history. */
    var startDate: Calendar
        get() = _startDate.value
        set(value) {
            _startDate.value = value
        }

    /** The period's last day; a new value reloads the history. */
    var endDate: Calendar
        get() = _endDate.value
        set(value) {
            _endDate.value = value
        }

    /** What the screen asks for (the status, the history types and list, a link, the period). */
    fun dispatch(query: PointQuery) = sendEvent(query)

    fun onAction(query: PointQuery) = dispatch(query)

    /** The screen's general events (loading, errors). */
    val events get() = eventFlow

    /** What the screen is told to do (PointAction: open a link, stop refreshing, the FANC link). */
    override val uiEvents get() = effectFlow

    /** The signed-in user's profile id. */
    fun profileId(): Int = authLocalRepo.getCachingProfileId()

    init {
        // The period's history loads at once and again on each new period (dates or type).
        viewModelScope.launch {
            pointHistoryPaged.collect { dispatch(GetPointHistoryList()) }
        }
    }

    /** Tells the screen what to do (open a link). */
    fun emit(action: PointAction) = sendEffect(action)

    override suspend fun handleEvent(event: Any?) {
        // The cast throws ClassCastException for a null event or one that is not a PointQuery.
        when (val e = event as PointQuery) {
            is GetBrireRia -> {
                viewModelScope.launch {
                    WalletHistoryCollector(this@PointWalletViewModel).collect()
                }
            }
            is GetPointHistoryType -> {
                viewModelScope.launch {
                    pointListHistoryTypesUseCase(Unit)
                        .onStart { }
                        .onCompletion { }
                        .catch { }
                        .collect(ListResultCollector(this@PointWalletViewModel))
                }
            }
            is GetPointHistoryList -> {
                // A zero date means "not given" and falls back to the current flow value, turned
                // from milliseconds to seconds. For example, 1,700,000,000,000 ms becomes
                // 1,700,000,000.
                val start = if (e.startDate != 0L) e.startDate else _startDate.value.timeInMillis / 1000
                val end = if (e.endDate != 0L) e.endDate else _endDate.value.timeInMillis / 1000
                viewModelScope.launch {
                    // Any title outside these four sends a null type.
                    val type = when (_periodTitle.value) {
                        R.string.earn_title -> "earned"
                        R.string.used_title -> "spent"
                        R.string.creator_to_earn -> "IXTETO_ACTIVE"
                        R.string.watch_to_earn -> "WATCH_TO_EARN"
                        else -> null
                    }
                    // isRefreshing is cleared on every completion, and isLoading is cleared only
                    // when the flow fails.
                    getPointHistoryListUseCase(
                        PointHistoryParams(
                            type = type,
                            startEpochSecond = start,
                            endEpochSecond = end
                        )
                    ).onStart { }
                        .onCompletion { isRefreshing = false }
                        .catch { isLoading = false }
                        .collect(
                            BaseResultCollector(this@PointWalletViewModel, end, start)
                        )
                }
            }
            is GetOpenUrl -> {
                // A URL in the event wins over the status link. With neither present, an empty URL
                // is emitted.
                var url = e.url ?: _brireRiaFlow.value?.linkUrl ?: ""
                emit(OpenUrl(url))
            }
            is ChangeTypeString -> {
                // Changing the title also feeds the combined range flow above.
                _periodTitle.value = e.type
            }
        }
    }
}
