/*
 * Holds the inbox screen's state and turns follow-request intents into coroutines that load, page
 * and update notifications. onStart launches the observers, and processIntent dispatches each
 * FollowRequestIntent to a collector that receives this view model and writes back through its
 * flows and maps. Loaded profiles are cached by id and merged into the notification list by
 * withProfile. loadStep and hasLoaded decide whether the inbox observer runs and whether an error
 * blanks the first page; resetState puts both back to their start and reloads.
 */
package io.ixteto.ui.v2.inbox.base

import app.feed.likedprofiles.ProfileIdMatcher
import constants.ArFragmentConstants
import app.util2.CoroutineLauncher
import app.helpers.mapMatching
import feed.AppViewModel
import app.profile.follow.AcceptFollowingUseCase
import app.profile.follow.DeleteFollowRequestAction
import app.profile.follow.GetProfileInfoUseCase
import app.profile.follow.RefuseFollowRequestAction
import app.profile.follow.RequestFollowInboxUseCase
import followrequest.AcceptFollowAction
import followrequest.AcceptRequestAction
import followrequest.FollowAction
import followrequest.FollowRequestIntent
import followrequest.FollowToggleAction
import followrequest.LoadNotifications
import followrequest.Refresh
import followrequest.RefreshLoadMore
import followrequest.RefuseFollowAction
import inbox2.CollectInboxMessagesCoroutine
import inbox2.InboxFlowCollector
import inbox2.InboxItemsObserver
import inbox2.InboxLoader
import inbox2.LoadedState
import inbox2.NotificationSyncCollector
import inbox2.ObserveFollowUpdates
import inbox2.ObserveInboxFilterCoroutine
import inbox2.ProfileReloadObserver
import app.profile.continuation.CollectHost
import app.profile.continuation.GetInboxDataUseCase
import io.ixteto.core.data.model.Profile
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.notification.CreateReviewItem
import app.notification.FollowItem
import app.notification.NotificationItem
import app.notification.PostItem
import app.notification.QnaItem
import app.notification.RequestItem
import app.notification.TodayCelebItem
import app.notification.VoteCandidateItem
import app.notification.VoteResultItem
import app.notification.VoteWinnerItem
import app.notification.withProfile
import app.prefs2.AuthLocalRepo
import app.otp.verify.ProviderLambda
import app.inbox2.InboxEntity
import app.viewmodel.BaseViewModel
import com.google.firebase.database.DatabaseReference
import nativelib.NativeLib

/**
 * Abstract: a subclass supplies the inbox's node name through pushMessagesType or messageKey. The
 * constructor dependencies are kept unchanged as properties.
 */
abstract class BaseInboxViewModel(
    appViewModel: AppViewModel,
    getInboxDataUseCase: GetInboxDataUseCase,
    getProfileInfoUseCase: GetProfileInfoUseCase,
    authLocalRepo: AuthLocalRepo,
    requestFollowInboxUseCase: RequestFollowInboxUseCase,
    deleteFollowRequestProfileUseCase: DeleteFollowRequestAction,
    acceptFollowingUseCase: AcceptFollowingUseCase,
    refuseFollowingUseCase: RefuseFollowRequestAction,
    updateAcceptFollowingStatusUseCase: CollectHost,
) : BaseViewModel<Any>(0) {

    @JvmField
    val appViewModel = appViewModel
    val getInboxDataUseCase = getInboxDataUseCase
    val getProfileInfoUseCase = getProfileInfoUseCase
    val authLocalRepo = authLocalRepo
    val requestFollowInboxUseCase = requestFollowInboxUseCase
    val deleteFollowRequestProfileUseCase = deleteFollowRequestProfileUseCase
    val acceptFollowingUseCase = acceptFollowingUseCase
    val refuseFollowingUseCase = refuseFollowingUseCase
    val updateAcceptFollowingStatusUseCase = updateAcceptFollowingStatusUseCase

    /** The screens and the inbox reference read the repository under these names too. */
    val authLocalRepository: AuthLocalRepo get() = authLocalRepo
    val authRepository: AuthLocalRepo get() = authLocalRepo

    /** The messages the screen shows (BaseViewModel's events). */
    val messageFlow get() = eventFlow

    /** The screen's first load: starts the observers and the intent processing (onStart). */
    fun loadData() = start()

    /**
     * Load state per profile id. onProfileLoaded stores LoadedState.INSTANCE here, resetState
     * clears it, and loadStates returns this same map. A ConcurrentHashMap allows concurrent
     * updates without external locking.
     */
    @JvmField
    val profilesById = ConcurrentHashMap<Int, Any>()
    /**
     * Profiles already loaded, keyed by id. onProfileLoaded fills it, and resetState clears it
     * together with profilesById.
     */
    val profileCache = ConcurrentHashMap<Int, Profile>()
    @JvmField
    val selectedProfileFlow = MutableStateFlow<List<InboxEntity>?>(null)

    /**
     * While false, both onStart and the LoadNotifications intent launch InboxItemsObserver.
     * resetState sets it back to false before reloading.
     */
    @JvmField
    var hasLoaded: Boolean = false
    /**
     * The current page step, starting at 1 and exposed as pageSize. At 1, handleError blanks the
     * lists and setInboxData publishes the items it is given.
     */
    @JvmField
    var loadStep: Int = 1

    /**
     * Created on first access. notificationRef casts its value to DatabaseReference, so the
     * provider must yield one or that getter throws ClassCastException.
     */
    val inboxLazy: Lazy<Any?> = lazy(ProviderLambda(this, 7))

    /** The inbox's node in the realtime database (inboxLazy), which the list query pages through. */
    val notificationRef: DatabaseReference get() = inboxLazy.value as DatabaseReference

    /** The names the inbox flows read: the list use case, the page asked for, the profile load states. */
    val getNotificationsUseCase: GetInboxDataUseCase get() = getInboxDataUseCase
    val pageSize: Int get() = loadStep
    val loadStates: ConcurrentHashMap<Int, Any> get() = profilesById

    /**
     * Starts with ArFragmentConstants.initialItems() rather than empty. onProfileLoaded replaces
     * it with the profile-merged list, and a first-page error empties it.
     */
    val inboxFlow: MutableStateFlow<List<NotificationItem>> = MutableStateFlow(ArFragmentConstants.initialItems())
    val inboxState: StateFlow<List<NotificationItem>> = inboxFlow.asStateFlow()

    /**
     * setInboxData writes it: the given items at step 1, ArFragmentConstants.fallbackItems() at
     * any later step.
     */
    @JvmField
    val profileFlow = MutableStateFlow<List<Any>>(emptyList())
    val profileState: StateFlow<List<Any>> = profileFlow.asStateFlow()

    /**
     * handleError sets it to a one-element list of Unit when the first page fails;
     * followRequestsFlow is this same flow object.
     */
    val emptyStateFlow = MutableStateFlow<List<Any>>(emptyList())
    val emptyState: StateFlow<List<Any>> = emptyStateFlow.asStateFlow()

    /** The empty-page marker under the name the page loader sets it by. */
    @JvmField
    val followRequestsFlow = emptyStateFlow

    /** Follow changes made elsewhere in the app come from the app view model's follow events. */
    val followRepository: AppViewModel get() = appViewModel

    /**
     * Loads the native library when the view model is created, before firebaseDBurl can call
     * NativeLib.firebaseDbUrl().
     */
    init {
        // Provides the native firebaseDBurl implementation
        NativeLib.load()
    }

    /**
     * On every call this launches the profile-reload, follow-update and notification-sync
     * observers. It launches the inbox-items observer only while hasLoaded is false. Each observer
     * runs in its own coroutine through launchInScopeFirst.
     */
    override fun onStart() {
        CoroutineLauncher.launchInScopeFirst(this) { ProfileReloadObserver(this@BaseInboxViewModel)() }
        if (!hasLoaded) {
            CoroutineLauncher.launchInScopeFirst(this) { InboxItemsObserver(this@BaseInboxViewModel)() }
        }
        CoroutineLauncher.launchInScopeFirst(this) { ObserveFollowUpdates(this@BaseInboxViewModel)(this) }
        CoroutineLauncher.launchInScopeFirst(this) { NotificationSyncCollector(this@BaseInboxViewModel)(this) }
    }

    /**
     * Marks the profile as loaded, caches it and rebuilds the inbox so that notifications from
     * that profile carry it. Example: items with profileIds 3, 5, 3 and a profile with id 3 give a
     * list whose first and third items are withProfile copies and whose second item is unchanged.
     */
    suspend fun onProfileLoaded(profile: Profile) {
        profilesById[profile.id] = LoadedState.INSTANCE
        profileCache[profile.id] = profile

        val updatedList = inboxState.value.mapMatching(
            mapper = { notification -> withProfile(notification, profile) },
            predicate = { notification -> notification.profileId == profile.id }
        )
        // StateFlow skips values equal to the current one, so collectors see no update when no
        // item matched.
        inboxFlow.emit(updatedList)
    }

    /**
     * Returns paging and the profile caches to their start, then asks for a reload. hasLoaded must
     * already be false when LoadNotifications is handled, or processIntent would skip launching
     * InboxItemsObserver.
     */
    open fun resetState() {
        loadStep = 1
        hasLoaded = false
        profilesById.clear()
        profileCache.clear()
        sendIntent(LoadNotifications.INSTANCE)
    }

    /**
     * Final, so every subclass shares this dispatch. An intent that is not a FollowRequestIntent
     * throws ClassCastException at the cast, and a FollowRequestIntent of any type not matched
     * below is ignored.
     */
    final override suspend fun processIntent(intent: Any) {
        val followRequestsIntent = intent as FollowRequestIntent

        when (followRequestsIntent) {
            is LoadNotifications -> {
                if (!hasLoaded) {
                    CoroutineLauncher.launchInScopeFirst(this) { InboxItemsObserver(this@BaseInboxViewModel)() }
                }
            }
            is Refresh -> {
                // Refresh is a full reset: caches cleared, loadStep back to 1, then
                // LoadNotifications sent.
                resetState()
            }
            is FollowAction -> {
                CoroutineLauncher.launchInScopeFirst(
                    this,
                    { CollectInboxMessagesCoroutine(this@BaseInboxViewModel, followRequestsIntent.profileId, followRequestsIntent.isPublic)() }
                )
            }
            is FollowToggleAction -> {
                // FollowToggleAction and AcceptRequestAction start the same collector with the
                // same profileId and isPublic.
                CoroutineLauncher.launchInScopeFirst(
                    this,
                    { InboxFlowCollector(this@BaseInboxViewModel, followRequestsIntent.profileId, followRequestsIntent.isPublic)(this) }
                )
            }
            is AcceptRequestAction -> {
                CoroutineLauncher.launchInScopeFirst(
                    this,
                    { InboxFlowCollector(this@BaseInboxViewModel, followRequestsIntent.profileId, followRequestsIntent.isPublic)(this) }
                )
            }
            is AcceptFollowAction -> {
                // The accept and refuse handlers also need the notificationId, and they take
                // profileId before the view model, unlike the follow collectors.
                CoroutineLauncher.launchInScopeFirst(
                    this,
                    { ObserveInboxFilterCoroutine(followRequestsIntent.profileId, this@BaseInboxViewModel, followRequestsIntent.notificationId)() }
                )
            }
            is RefuseFollowAction -> {
                CoroutineLauncher.launchInScopeFirst(
                    this,
                    { InboxLoader(followRequestsIntent.profileId, this@BaseInboxViewModel, followRequestsIntent.notificationId)() }
                )
            }
        }
    }

    /**
     * Reports the exception through handleException and sends the RefreshLoadMore effect. On the
     * first page (loadStep 1) it also clears profileFlow and inboxFlow and raises the empty
     * marker. On later pages the lists already shown stay as they are.
     */
    override fun handleError(exception: Throwable) {
        handleException(exception)
        sendEffect(RefreshLoadMore.INSTANCE)
        if (loadStep == 1) {
            setInboxData(emptyList())
            emptyStateFlow.value = listOf(Unit)
            inboxFlow.value = emptyList()
        }
    }

    private fun setInboxData(items: List<Any>) {
        // Step 1 publishes the items as given; any later step publishes fallbackItems() and
        // ignores the items.
        if (loadStep == 1) {
            profileFlow.value = items
        } else {
            profileFlow.value = ArFragmentConstants.fallbackItems()
        }
    }

    /**
     * Each of the nine listed notification types gets its own withProfile copy. Any other
     * NotificationItem comes back unchanged, so onProfileLoaded leaves it as it was.
     */
    fun withProfile(item: NotificationItem, profile: Profile): NotificationItem {
        return when (item) {
            is RequestItem -> item.withProfile(profile)
            is PostItem -> item.withProfile(profile)
            is FollowItem -> item.withProfile(profile)
            is TodayCelebItem -> item.withProfile(profile)
            is CreateReviewItem -> item.withProfile(profile)
            is QnaItem -> item.withProfile(profile)
            is VoteResultItem -> item.withProfile(profile)
            is VoteCandidateItem -> item.withProfile(profile)
            is VoteWinnerItem -> item.withProfile(profile)
            else -> item
        }
    }

    /**
     * Reads messageKey, so the title comes from whichever of messageKey or pushMessagesType the
     * subclass overrides.
     */
    open fun getInboxTitle(): String = messageKey

    /**
     * The inbox's node under the user's profile in the realtime database ("pushMessages",
     * "followingRequestMessages"); each subclass gives it under one of these names.
     */
    open val pushMessagesType: String get() = messageKey
    open val messageKey: String get() = pushMessagesType

    /** The screens call it when they come back to the front. */
    open fun onResume() {}

    /**
     * The native-lib stand-in (stubs/nativelib) gives it from the run's settings.
     */
    fun firebaseDBurl(isDev: Boolean): String = NativeLib.firebaseDbUrl()

    /** The static forms the inbox's Java collectors call: a failed page or request, a loaded profile. */
    companion object {
        // handleError and handleRequestError both route to the same instance handleError, so a
        // failed request blanks the first page just as a failed page load does.
        @JvmStatic
        fun handleError(viewModel: BaseInboxViewModel, error: Throwable) = viewModel.handleError(error)

        @JvmStatic
        fun handleRequestError(viewModel: BaseInboxViewModel, error: Throwable) = viewModel.handleError(error)

        @JvmStatic
        suspend fun onProfileLoaded(viewModel: BaseInboxViewModel, profile: Profile) = viewModel.onProfileLoaded(profile)
    }
}
