package feed

import androidx.lifecycle.viewModelScope
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl
import app.viewmodel.BaseViewModel
import date.util.DateFormatHolder
import dao.FeedViewTimeDao as FeedDao
import debounce.DeferredHolder
import debounce.LoadPointsJob
import extensions.orZero
import app.feed.FeedViewTimeUseCase
import io.ixteto.core.data.model.FollowEntity
import io.ixteto.data.repo.auth.AuthRepository
import io.ixteto.data.repo.auth.AuthRepositoryImpl
import io.ixteto.data.repo.local.secure.SecurePreferences
import io.ixteto.data.repo.local.secure.SecurePrefs
import io.ixteto.domain.usecases.auth.LogoutUserUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import io.ixteto.core.data.model.feed.FeedEntity
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.util2.launchInFirst
import app.util2.launchInSecond
import app.flow.continuations.MarketingPopupInfoFlow
import app.flow.continuations.MarketingPushFlow
import app.flow.continuations.PostMarketingPopupFlow
import app.profile.follow.PhoneProviderCheckFlow
import app.profile.follow.UnreadMessageChecker
import app.auth.login.FcmTokenUploader
import app.session.AuthSession
import caching.prefs.SettingLocalRepository
import app.timer.PausableTimer
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

class AppViewModel(
    val authUseCase: AuthSession,
    val authRepository: AuthRepository,
    val authLocalRepository: AuthLocalRepo,
    val sendFeedViewTimeUseCase: FeedViewTimeUseCase,
    val checkUnreadMessageUseCase: UnreadMessageChecker,
    val dao: FeedDao,
    val sharedPref: SecurePreferences,
    val updateMarketingPushUseCase: MarketingPushFlow,
    val getMarketingPopupInfoUseCase: MarketingPopupInfoFlow,
    val postMarketingPopupInfoUseCase: PostMarketingPopupFlow,
    val pushTokenUseCase: FcmTokenUploader,
    checkShouldLinkUseCase: PhoneProviderCheckFlow,
    logoutUserUseCase: LogoutUserUseCase,
    val settingLocalRepo: SettingLocalRepository
) : BaseViewModel<Any>() {

    private val marketingFlowState = MutableStateFlow(false)
    val marketingFlow = marketingFlowState.asStateFlow()

    private val accountCheckedState = MutableStateFlow(false)
    val accountChecked = accountCheckedState.asStateFlow()

    val refreshEvents = MutableSharedFlow<Unit>()
    val refreshEventsFlow = refreshEvents.asSharedFlow()
    /** The app-wide reloads (refreshEvents) under the name the celeb pick tab collects them by. */
    val reloadEvents: SharedFlow<Unit> get() = refreshEventsFlow

    private val feedRefreshEvents = MutableSharedFlow<Unit>()
    val feedRefreshEventsFlow = feedRefreshEvents.asSharedFlow()

    private val profileEvents = MutableSharedFlow<Boolean?>()
    val profileEventsFlow = profileEvents.asSharedFlow()

    private val scrollProgressState = MutableStateFlow(0.0)
    val scrollProgress = scrollProgressState.asStateFlow()

    val profileIdState: MutableStateFlow<String?> = MutableStateFlow<String?>(null as String?)
    val profileIdRefresher = ProfileIdRefresher(0, profileIdState, this)

    val pageIndexEvents = MutableSharedFlow<Int?>()
    val pageIndexEventsFlow = pageIndexEvents.asSharedFlow()

    private val sessionEvents = MutableSharedFlow<Unit>()
    val sessionEventsFlow = sessionEvents.asSharedFlow()

    private val bannerEvents = MutableSharedFlow<Boolean?>()
    val bannerEventsFlow = bannerEvents.asSharedFlow()

    private val tabEvents = MutableSharedFlow<Unit>()
    val tabEventsFlow = tabEvents.asSharedFlow()

    private val scrollEvents = MutableSharedFlow<Unit>()
    val scrollEventsFlow = scrollEvents.asSharedFlow()

    val pendingJobs = ConcurrentHashMap<Int, DeferredHolder?>()

    val countdownState = MutableStateFlow<Any?>(null)
    /**
     * Same flow instance as countdownState, not a copy.
     */
    val countdownStateAlias = countdownState

    val loggedInState = MutableStateFlow(false)
    val loggedIn = loggedInState.asStateFlow()

    @JvmField
    var eventBus: PausableTimer? = null

    private val lastDeepLinkState = MutableStateFlow("")
    var lastDeepLink: String = ""

    val marketingAcceptedState = MutableStateFlow(false)
    val marketingAccepted = marketingAcceptedState.asStateFlow()

    val tabChangeEvents = MutableSharedFlow<Pair<Int, Boolean>?>()
    val tabChangeEventsFlow = tabChangeEvents.asSharedFlow()

    val feedScrollEvents = MutableSharedFlow<String?>()
    val feedScrollEventsFlow = feedScrollEvents.asSharedFlow()

    private val pendingEvents = ConcurrentLinkedQueue<Any>()

    var onboardingPending = true

    /** The home guide's points (x, y of three targets on screen) that the recommend feed found on its first item. */
    val guidePoints = MutableStateFlow<IntArray?>(null)

    fun updateCoordinates(points: IntArray) {
        guidePoints.value = points
    }

    var flag = false

    var retryCount = 0

    var hasPendingProfileSync = false

    /** The profile that the home screen last started its countdown and push token for. */
    var lastProfileId = 0

    /** Feeds changed on another screen; each feed list replaces its copy. */
    val feedEntities = MutableSharedFlow<FeedEntity>()
    val updatedFeeds: SharedFlow<FeedEntity> get() = feedEntities
    val dialogState: SharedFlow<FeedEntity> get() = feedEntities

    /** Follow state changes, applied by every screen that shows the profile. */
    val followEntities = MutableSharedFlow<FollowEntity>()
    val followEvents: SharedFlow<FollowEntity> get() = followEntities
    val feedItems: SharedFlow<FollowEntity> get() = followEntities
    val profileFlow: SharedFlow<FollowEntity> get() = followEntities
    val profileUpdates: SharedFlow<FollowEntity> get() = followEntities

    /** Like (true) and unlike (false) of a feed by its id. */
    val switchStates = MutableSharedFlow<Pair<Int, Boolean>>()
    val loadingState: SharedFlow<Pair<Int, Boolean>> get() = switchStates

    /** Blocked and unblocked feeds by their ids. */
    val miviVex = MutableSharedFlow<Int>()
    val unlikedFeeds = MutableSharedFlow<Int>()

    /** The ids of deleted feeds. */
    val pageFlow = MutableSharedFlow<Int>()
    val resultState: SharedFlow<Int> get() = pageFlow

    /** Sensitive feeds the user chose to see. */
    val sensitiveFeeds = MutableSharedFlow<Int>()

    /** The access token of each request; a new one is handled by FetchSearchAction. */
    val texts = MutableSharedFlow<String>()
    val searchFlow: SharedFlow<String> get() = texts

    val names = MutableSharedFlow<String>()

    /** The user's option for sensitive feeds ("ASK", "SHOW" or "HIDE"). */
    val stringStates = MutableSharedFlow<String>()
    val dialogEvents: SharedFlow<String> get() = stringStates

    /** The reply count of a feed by its id. */
    val rangeStates = MutableSharedFlow<Pair<Int, Int>>()
    val errorState: SharedFlow<Pair<Int, Int>> get() = rangeStates
    val showSearchNewLabel = MutableSharedFlow<Boolean>()
    val searchLabels: MutableSharedFlow<Boolean> get() = showSearchNewLabel

    /**
     * The signed-in user's "to be celeb" period for the bottom bar's badge (days left, end date, whether the
     * end is approximate); null hides the badge. The home, search and profile screens read it.
     */
    val tobeCelebPeriod = MutableStateFlow<Triple<Long, String, Boolean>?>(null)

    /** The formatted points balance, null when signed out. */
    val balances = MutableStateFlow<String?>(null)

    @JvmField
    val watchToEarnPoint = MutableStateFlow<Double?>(null)

    @JvmField
    val successFlag = MutableStateFlow(false)

    /** Follows made while offline, sent again when the network is back. */
    val offlineFollowQueue: ConcurrentLinkedQueue<Any> get() = pendingEvents

    val prefs: SecurePreferences get() = sharedPref

    /** Checks, after a sign-up, whether the account still needs its phone linked. */
    val pagerHandle: PhoneProviderCheckFlow = checkShouldLinkUseCase

    fun addFollowEntity(followEntity: FollowEntity) = followUser(followEntity)

    fun sendViewTime(event: SendViewTime) = sendIntent(event)

    suspend fun prefetchFeed(entity: FeedEntity) = feedEntities.emit(entity)

    fun isAuthorized(): Boolean = isLoggedIn()

    /** The current profile's id, 0 while none is cached. */
    fun currentUserId(): Int = getCachingProfileId()

    /** True while a request started by the main screen runs (the inbox's page loader clears it). */
    @JvmField
    val loadingFlow = MutableStateFlow(false)

    fun setLoading(isLoading: Boolean) {
        loadingFlow.value = isLoading
    }

    /** Checks for unread chat messages; the answer lands in [successFlag]. */
    fun collectUnreadCount() {
        launchInFirst(UnreadMessageCollector(this))
    }

    companion object {
        /**
         * A refusal is stored as REFUSE and shows the marketing popup effect. Otherwise the
         * onboarding sheet takes priority, and the remaining effects need an active countdown.
         */
        fun handleMarketingResult(self: AppViewModel, isRefused: Boolean) {
            if (isRefused) {
                (self.sharedPref as SecurePrefs).setMarketingResult("REFUSE")
                self.sendEffect(MarketingPopupEffect.INSTANCE)
            } else {
                val prefs = self.sharedPref as SecurePrefs
                if (prefs.getShowOnboardingBottomSheet()) {
                    self.sendEffect(OnboardingEffect.INSTANCE)
                } else if (self.countdownStateAlias.value != null) {
                    if (prefs.getShowTobeCeleb()) {
                        self.sendEffect(TobeCelebEffect.INSTANCE)
                    } else if (self.onboardingPending) {
                        self.sendEffect(BoosterBubbleEffect.INSTANCE)
                        // Cleared after the first booster bubble, so it shows at most once per
                        // view model.
                        self.onboardingPending = false
                    }
                }
            }
        }
    }

    init {
        start()
    }

    fun followUser(followEntity: FollowEntity) {
        launchInFirst(FollowEntityEmitter(this, followEntity))
    }

    fun refreshMarketingState() {
        processMarketingResult()
    }

    fun processMarketingResult() {
        // A stored ACCEPT or REFUSE is reset to NONE before its effect is sent, so each result is
        // handled once. Any other value loads popup info instead.
        val result = (this.sharedPref as SecurePrefs).getMarketingResult()
        when (result) {
            "ACCEPT" -> {
                (this.sharedPref as SecurePrefs).setMarketingResult("NONE")
                this.sendEffect(MarketingResultEffect(true))
                launchInSecond(CollectSuspendLambda(this, true))
            }
            "REFUSE" -> {
                (this.sharedPref as SecurePrefs).setMarketingResult("NONE")
                this.sendEffect(MarketingResultEffect(false))
                launchInSecond(CollectSuspendLambda(this, false))
                launchInSecond(PageLoadCollector(this, (7)))
            }
            else -> {
                launchInSecond(MarketingPopupCollector(this))
            }
        }
    }

    fun updateCountdown(remainingMillis: Long) {
        val target = this.countdownState
        // Zero or negative time clears the countdown. Null means no countdown and makes
        // isToBeCeleb false.
        if (remainingMillis <= 0L) {
            target.value = null
            return
        }
        val days = remainingMillis / 86400000L
        val hours = (remainingMillis / 3600000L) % 24L
        val minutes = (remainingMillis / 60000L) % 60L
        // Example: 90,061,000 ms gives (1, 1, 1). In the last hour the minutes never show 0, so
        // 30,000 ms gives (0, 0, 1).
        val adjustedMinutes = if (days == 0L && hours == 0L) {
            maxOf(1L, minutes)
        } else {
            minutes
        }
        target.value = Triple(days, hours, adjustedMinutes)
    }

    override fun onStart() {
        launchInFirst(SearchFlowCollector(this))
    }

    override suspend fun processIntent(event: Any) {
        when (event) {
            is SendViewTime -> {
                val page = event.page
                val otherProfileId = event.otherProfileId
                val feedId = event.feedId
                val viewTime = event.viewTime
                val feedTime = event.feedTime
                val feedViewTabType = event.feedViewTabType
                val isVoteMode = event.isVoteMode
                val jobs = this.pendingJobs
                val scope = this.viewModelScope
                val request: suspend () -> Unit = { FetchProfileFlow(this, page, otherProfileId, feedId, viewTime, feedTime, feedViewTabType, isVoteMode) }
                // A pending send for the same feed is replaced only by one with a view time at least as long
                val existing = jobs.remove(feedId)
                // The entry was removed above, and a missing entry compares as zero.
                val target = existing?.viewTime.orZero()
                if (viewTime >= target) {
                    // The superseded send is cancelled, so each feed keeps only one registered
                    // job.
                    existing?.cancel()
                    val task = LoadPointsJob(16L, request, jobs, feedId, null)
                    // Started only after the holder wraps it. The holder records this view time
                    // for the next comparison.
                    val launched = scope.launch(start = CoroutineStart.LAZY, block = task)
                    val holder = DeferredHolder(viewTime, launched)
                    launched.start()
                    jobs[feedId] = holder
                } else {
                    // A shorter view time leaves the earlier send running and restores its removed
                    // entry.
                    jobs[feedId] = existing
                }
            }
            is HandleFlowAfterChangingLoginMethod -> {
                refreshMarketingState()
            }
            is HandleFlowAfterSelectingRegion -> {
                processMarketingResult()
            }
        }
    }

    fun startCountdown(createdAt: String) {
        val registeredDate = DateFormatHolder.parseRegisterDate(createdAt)
        // Deadline is Sunday 23:59:59.999 (GMT+9) of the week after registration
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+9"))
        calendar.time = registeredDate
        // Must precede the DAY_OF_WEEK set, because with Monday first, Sunday is the week's last
        // day. Registering on a Wednesday gives the Sunday 11 days later, and registering on a
        // Sunday gives 7 days.
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.add(Calendar.WEEK_OF_YEAR, 1)
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        val deadline = calendar.time
        // Measured against the device clock. A passed deadline yields a non-positive value and
        // clears the countdown.
        val remainingMillis = deadline.time - Calendar.getInstance().timeInMillis
        updateCountdown(remainingMillis)
        viewModelScope.launch(Dispatchers.Main, block = StartTimerCoroutine(this, remainingMillis, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Whether a screen that leads back to the reviewed flow (the sign-up) is open. */
    var fromReview: Boolean = false

    fun getCachingProfileId(): Int {
        // The cast requires the concrete AuthLocalRepoImpl, and any other implementation throws
        // ClassCastException.
        return (this.authLocalRepository as AuthLocalRepoImpl).getCachingProfileId()
    }

    fun getProfileId(): String {
        // Falls back to "0" until a profile id has been set.
        return this.profileIdState.value ?: "0"
    }

    fun getWatchToEarnType(): String? {
        return (this.authLocalRepository as AuthLocalRepoImpl).getCachingMyProfile()?.watchToEarnType
    }

    fun isLoggedIn(): Boolean {
        val repo = this.authRepository
        // Same cast rule: any AuthRepository other than AuthRepositoryImpl throws
        // ClassCastException.
        val impl = repo as AuthRepositoryImpl
        return impl.isLoggedIn()
    }

    /** The partner (FanC) point total of the signed-in user, as last loaded. */
    val fancTotalPoint = MutableStateFlow(0.0)

    fun setFancTotalPoint(point: Double) {
        fancTotalPoint.value = point
    }

    /** The feed view type that the profile's feed shows after an upload: "ALL" or, for a private video, "NONE". */
    val feedViewType = MutableStateFlow("ALL")

    fun setFeedViewType(type: String) {
        feedViewType.value = type
    }

    /** [feedViewType] under the name the private videos tab reads it by (it reloads on "NONE"). */
    val feedDeleteFlow: StateFlow<String> get() = feedViewType

    /**
     * Runs when the app returns to the foreground: a signed-in user whose profile is not cached
     * has the screens reload it.
     */
    fun cachingProfileCheck() {
        if (isLoggedIn() && getCachingProfileId() == 0) viewModelScope.launch { refreshEvents.emit(Unit) }
    }

    /** The signed-in user's reads under the names the benefit screens use (their userInfo). */
    val userCode: Int get() = currentUserId()

    fun isTobeCeleb(): Boolean = isToBeCeleb()

    /** The signed-in user's profile id, under the name the level page's view event reads. */
    fun membership(): Int = currentUserId()

    fun isToBeCeleb(): Boolean {
        // True only while a countdown runs and the cached profile's type is TO_BE_CELEB.
        val isCountdownActive = this.countdownState.value != null
        return isCountdownActive && getWatchToEarnType() == "TO_BE_CELEB"
    }
}
