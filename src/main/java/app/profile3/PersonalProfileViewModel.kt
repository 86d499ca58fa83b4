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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PersonalProfileViewModel(
    private val appViewModel: AppViewModel,
    val authLocalRepo: AuthLocalRepo,
    private val getProfileInfoUseCase: GetProfileInfoUseCase,
    private val getUserInfoUseCase: UserInfoLoader,
    private val checkShouldLinkUseCase: PhoneProviderCheckFlow,
    private val refreshFirebaseAuthUseCase: RefreshUserUseCase
) : BaseViewModel() {

    /**
     * This is set only by ForceClosePanel and is never reset here.
     */
    private var isUpdated = false

    val isLoading = MutableStateFlow(false)
    private val profileState = MutableStateFlow<Profile?>(null)
    val profileFlow: StateFlow<Profile?> = profileState.asStateFlow()
    val userState = MutableStateFlow<User?>(null)
    val userFlow = FlowAdapters.wrap(userState)

    // Recently uploaded thumbnail URL paired with the time it was stored
    private var cachedThumbnail: Pair<String?, Long>? = null
    var isProfileIncomplete = false

    override fun onStart() {
        // The cached profile load is queued before the user info request.
        launchInScopeFirst(LoadCachedProfileCoroutine(this, null))
        sendIntent(GetUserInfo)
    }

    override suspend fun processIntent(intent: Action) {
        when (intent) {
            is RefreshProfile -> sendIntent(GetProfileInfo)
            is GetProfileInfo -> launchInScopeFirst(LoadProfileFlowCoroutine(this, null))
            is GetUserInfo -> launchInScopeFirst(LoadUserInfoCoroutine(this, null))
            is ForceClosePanel -> isUpdated = true
            is CheckUnreadMessage -> appViewModel.collectUnreadCount()
            is SaveLocalNickName -> launchInScopeFirst(SaveNicknameCoroutine(this, intent.nickname, null))
            is SaveLocalName -> launchInScopeFirst(SaveNameCoroutine(this, intent.name, null))
            is SaveLocalIntroduce -> launchInScopeFirst(SaveIntroduceCoroutine(this, intent.introduce, null))
            is SaveLocalLinks -> launchInScopeFirst(SaveLinksCoroutine(this, intent.links, null))
            is SaveLocalBirthday -> launchInScopeFirst(SaveBirthdayCoroutine(this, intent.birthday, null))
            is SaveLocalGender -> launchInScopeFirst(SaveGenderCoroutine(this, intent.gender, null))
            is SaveLocalPhone -> launchInScopeFirst(SavePhoneCoroutine(this, intent.phone, null))
            is SaveLocalImage -> launchInScopeFirst(SaveImageCoroutine(this, intent.uriString, null))
            is DeleteLocalImage -> launchInScopeFirst(DeleteImageCoroutine(this, null))
        }
    }

    fun getCachedThumbnailUrl(): String? {
        // This returns null when there is no profile or its thumbnail URL is null.
        return getProfile()?.thumbnailUrl?.let { thumbnailUrl ->
            // A freshly stored thumbnail is preferred for ten seconds
            val cachedUrl = cachedThumbnail?.let {
                // For example, a thumbnail stored at 1,000,000 ms is returned until 1,010,000 ms,
                // and the profile URL is returned from then on. Inside the window the cached value
                // is used even when it is null.
                if (it.second + 10_000 > System.currentTimeMillis()) {
                    it.first
                } else thumbnailUrl
            } ?: thumbnailUrl
            cachedUrl
        }
    }
    /**
     * This reads the current snapshot and does not wait for a load.
     */
    fun getProfile(): Profile? = profileState.value
    fun getUser(): User? = userState.value

    fun updateCheckShouldLinkAccount(shouldLink: Boolean) {
        launchInScopeFirst(UpdateShouldLinkCoroutine(this, shouldLink, null))
    }

    fun updateProfileInfo(profile: Profile) {
        launchInScope(UpdateProfileInfoCoroutine(this, profile, null))
    }

    fun updateUserInfo(user: User) {
        launchInScope(UpdateUserInfoCoroutine(this, user, null))
    }

    companion object {
        /**
         * A profile counts as incomplete only when name, introduction and thumbnail are all blank.
         * A null profile leaves the flag false.
         */
        fun checkProfileComplete(viewModel: PersonalProfileViewModel, profile: Profile?) {
            viewModel.isProfileIncomplete = profile != null &&
                    profile.name.isBlank() &&
                    profile.introduce.isBlank() &&
                    profile.thumbnailUrl.isBlank()
        }
    }
}
