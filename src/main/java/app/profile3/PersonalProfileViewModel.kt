/*
 * Holds the personal profile screen's state: the loaded profile and user in state flows, a loading
 * flag, a phone-link flag, and the last uploaded thumbnail with its time. Work arrives as Action
 * intents through sendIntent, and processIntent turns each one into a coroutine or a direct state
 * change. onStart loads the cached profile, queues GetUserInfo and starts collecting the
 * phone-link check. Results come back through updateProfileInfo, updateUserInfo and
 * updateCheckShouldLinkAccount. The alias members expose the same state under the names that other
 * screens read.
 */
package app.profile3

import app.actions2.Action
import app.actions2.CheckUnreadMessage
import app.actions2.DeleteLocalImage
import app.actions2.ForceClosePanel
import app.actions2.GetProfileInfo
import app.actions2.GetUserInfo
import app.actions2.RefreshProfile
import app.actions2.SaveLocalBirthday
import app.actions2.SaveLocalGender
import app.actions2.SaveLocalImage
import app.actions2.SaveLocalIntroduce
import app.actions2.SaveLocalLinks
import app.actions2.SaveLocalName
import app.actions2.SaveLocalNickName
import app.actions2.SaveLocalPhone
import app.auth.link.RefreshUserUseCase
import feed.AppViewModel
import app.flowutil.FlowAdapters
import app.profile.follow.GetProfileInfoUseCase
import app.profile.follow.PhoneProviderCheckFlow
import app.profile.follow.UserInfoLoader
import app.prefs2.AuthLocalRepo
import app.util2.launchInScope
import app.util2.launchInScopeFirst
import app.viewmodel.BaseViewModel
import io.ixteto.core.data.model.Profile
import io.ixteto.core.data.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PersonalProfileViewModel(
    private val appViewModel: AppViewModel,
    val authLocalRepo: AuthLocalRepo,
    private val getProfileInfoUseCase: GetProfileInfoUseCase,
    private val getUserInfoUseCase: UserInfoLoader,
    private val checkShouldLinkUseCase: PhoneProviderCheckFlow,
    private val refreshFirebaseAuthUseCase: RefreshUserUseCase
) : BaseViewModel<Action>() {

    /**
     * Set only by ForceClosePanel and never reset in this class, so once the panel is closed,
     * isScrollLocked and isTooltipDismissed stay true for this view model.
     */
    private var isUpdated = false

    /** Clears the app's page index event once the profile has shown its tab (DeferredUiTask 5). */
    suspend fun clearPageIndex() = appViewModel.pageIndexEvents.emit(null)

    val isLoading = MutableStateFlow(false)
    val profileState = MutableStateFlow<Profile?>(null)
    val profileFlow: StateFlow<Profile?> = profileState.asStateFlow()
    val userState = MutableStateFlow<User?>(null)
    val userFlow = FlowAdapters.wrap(userState)

    // Recently uploaded thumbnail URL paired with the time it was stored
    var cachedThumbnail: Pair<String?, Long>? = null
    /**
     * Written by checkProfileComplete and read back as isPanelEnabled and isTooltipAvailable.
     */
    var isProfileIncomplete = false

    override fun onStart() {
        launchInScopeFirst { loadCachedProfile() }
        // This goes through the intent queue, so processIntent is what starts loadProfileFlow.
        sendIntent(GetUserInfo.INSTANCE)
        // Whether the account signs in with its phone number alone: ProfileActionHandler 2 puts it in flagState.
        launchInScope { checkShouldLinkUseCase.invoke(Unit).collect(ProfileFlowCollector(ProfileCallback(this@PersonalProfileViewModel, 1), ProfileCallback(this@PersonalProfileViewModel, 2))) }
    }

    override suspend fun processIntent(intent: Action) {
        // RefreshProfile is forwarded as GetProfileInfo, so refresh() ends in loadCachedProfile.
        // ForceClosePanel and CheckUnreadMessage act at once. Every other branch launches its own
        // coroutine, mostly through the Profile and User emit helpers, using the value carried by
        // the intent.
        when (intent) {
            is RefreshProfile -> sendIntent(GetProfileInfo.INSTANCE)
            is GetProfileInfo -> launchInScopeFirst { loadCachedProfile() }
            is GetUserInfo -> launchInScopeFirst { loadProfileFlow() }
            is ForceClosePanel -> isUpdated = true
            is CheckUnreadMessage -> appViewModel.collectUnreadCount()
            is SaveLocalNickName -> launchInScopeFirst { ProfileNicknameEmitCoroutine(this@PersonalProfileViewModel, intent.nickname)() }
            is SaveLocalName -> launchInScopeFirst { ProfileNameEmitCoroutine(this@PersonalProfileViewModel, intent.name)() }
            is SaveLocalIntroduce -> launchInScopeFirst { ProfileIntroduceEmitCoroutine(this@PersonalProfileViewModel, intent.introduce)() }
            is SaveLocalLinks -> launchInScopeFirst { ProfileLinkEmitCoroutine(this@PersonalProfileViewModel, intent.links)() }
            is SaveLocalBirthday -> launchInScopeFirst { UserEmitCoroutine(this@PersonalProfileViewModel, intent.birthday)() }
            is SaveLocalGender -> launchInScopeFirst { UserNameEmitCoroutine(this@PersonalProfileViewModel, intent.gender)() }
            is SaveLocalPhone -> launchInScopeFirst { updateUserName(intent.phone) }
            is SaveLocalImage -> launchInScopeFirst { ProfileTimestampEmitCoroutine(this@PersonalProfileViewModel, intent.uriString)() }
            is DeleteLocalImage -> launchInScopeFirst { emitClearedProfile() }
        }
    }

    fun getCachedThumbnailUrl(): String? {
        // Returns null when no profile is loaded. Otherwise a thumbnail stored less than 10,000 ms
        // ago wins over the profile's URL. For example, a thumbnail stored at 1_000_000 and read
        // at 1_004_000 gives the stored URL, while a read at 1_010_000 gives the profile URL
        // because the check is strict. A stored null URL also falls back to the profile's URL.
        return getProfile()?.thumbnailUrl?.let { thumbnailUrl ->
            // A freshly stored thumbnail is preferred for ten seconds
            val cachedUrl = cachedThumbnail?.let {
                if (it.second + 10_000 > System.currentTimeMillis()) {
                    it.first
                } else thumbnailUrl
            } ?: thumbnailUrl
            cachedUrl
        }
    }
    fun getProfile(): Profile? = profileState.value
    fun getUser(): User? = userState.value

    fun updateCheckShouldLinkAccount(shouldLink: Boolean) {
        launchInScopeFirst { FlagEmitter(this@PersonalProfileViewModel, shouldLink).emitFlag() }
    }

    fun updateProfileInfo(profile: Profile) {
        // The value is emitted on a launched coroutine, so profileFlow and profile see it only
        // after that coroutine runs, not when this returns.
        launchInScope { profileState.emit(profile) }
    }

    fun updateUserInfo(user: User) {
        launchInScope { userState.emit(user) }
    }

    // What the profile screens and the profile3 loaders call the view model's parts by.

    val loadCachedProfileUseCase: GetProfileInfoUseCase get() = getProfileInfoUseCase
    val loadProfileUseCase: UserInfoLoader get() = getUserInfoUseCase
    val authRepository: AuthLocalRepo get() = authLocalRepo
    /**
     * Delegates to cachedThumbnail through a property reference, so reads and writes under either
     * name share one value.
     */
    var statusUpdate: Pair<String?, Long>? by this::cachedThumbnail

    /** Whether the account should still link a phone login (PhoneProviderCheckFlow's answer). */
    val flagState = MutableStateFlow(false)

    /** The header panel's scroll handling: off while the panel is closed by the user. */
    val isScrollLocked: Boolean get() = isUpdated
    val isPanelEnabled: Boolean get() = isProfileIncomplete

    /** The creator tooltip under the profile button: shown while the profile is incomplete. */
    val isTooltipDismissed: Boolean get() = isUpdated
    val isTooltipAvailable: Boolean get() = isProfileIncomplete

    /**
     * loadingState and states are the same flow. events and effects both expose effectFlow, and
     * messages exposes eventFlow.
     */
    val loadingState: StateFlow<Boolean> get() = isLoading
    val states: StateFlow<Boolean> get() = isLoading
    val events get() = effectFlow
    val effects get() = effectFlow
    val messages get() = eventFlow

    fun currentProfile(): Profile? = getProfile()

    /** The loaded profile and user, under the names the edit screens' collectors read. */
    val profile: Flow<Profile> get() = profileState.filterNotNull()
    /**
     * As with profile, nulls are dropped, so collectors of user and userInfo receive nothing until
     * a User arrives, then get the latest one.
     */
    val user: Flow<User> get() = userState.filterNotNull()
    val userInfo: Flow<User> get() = user

    /** The avatar the profile shows now (a fresh upload first). */
    fun getAvatarUrl(): String? = getCachedThumbnailUrl()

    fun currentAvatar(): String? = getCachedThumbnailUrl()
    fun currentUser(): User? = getUser()

    fun dispatch(intent: Action) = sendIntent(intent)

    fun showLoading() {
        isLoading.value = true
    }

    fun hideLoading() {
        isLoading.value = false
    }

    fun showError(throwable: Throwable) = handleException(throwable)

    override fun refresh() = sendIntent(RefreshProfile.INSTANCE)

    companion object {
        @JvmStatic
        fun checkProfileComplete(viewModel: PersonalProfileViewModel, profile: Profile?) {
            // True only for a non-null profile whose name, introduce and thumbnail URL are all
            // blank. For example, a profile with name "A" and the other two blank gives false, and
            // a null profile clears the flag.
            viewModel.isProfileIncomplete = profile != null &&
                    profile.name.isBlank() &&
                    profile.introduce.isBlank() &&
                    profile.thumbnailUrl.isBlank()
        }
    }
}
