/*
 * Drives the splash screen: onStart launches the login, version and cookie checks side by side,
 * and each routine writes its outcome into shared state here. Three flags feed combinedState,
 * which picks where to navigate. Three loading LiveData feed loadingMediator for the progress
 * indicator. Errors and popups go out through the base class's event and effect flows.
 */
package app.notification3

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.prefs2.AuthLocalRepo
import app.profile.follow.GetProfileInfoUseCase
import app.profile.follow.UserInfoLoader
import app.session.AuthSession
import app.util2.CoroutineLauncher
import app.viewmodel.BaseViewModel
import caching.prefs.SettingLocalRepository
import caching.prefs.CachingPreferencesImpl
import feature.cookie.CookieHolder
import flows.IndexedFlow
import io.ixteto.th.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import setting.usecase.SettingRepoHolder
import java.util.Objects

class SplashViewModel(
    val authUseCase: AuthSession,
    val authLocalRepo: AuthLocalRepo,
    val cookieUseCase: CookieHolder,
    settingLocalRepo: SettingLocalRepository,
    val settingUsecase: SettingRepoHolder,
    val context: Context,
    val getProfileInfoUseCase: GetProfileInfoUseCase,
    val getUserInfoUseCase: UserInfoLoader,
) : BaseViewModel<Any?>() {

    /**
     * Set true by the auth routines and ErrorHandler when the user has to create a profile; it
     * only decides GoToProfile versus GoToHome.
     */
    val needsProfileSetup = MutableStateFlow(false)
    val cookieReady = MutableStateFlow(false)
    val versionChecked = MutableStateFlow(false)
    /**
     * Example: needsProfileSetup false, cookieReady true and versionChecked true give GoToHome;
     * setting versionChecked to false gives Loading whatever the other two hold.
     */
    val combinedState = IndexedFlow(
        combine(
            needsProfileSetup,
            cookieReady,
            versionChecked
        ) { needsSetup, cookie, version ->
            if (needsSetup && cookie && version) AuthState.GoToProfile
            else if (cookie && version) AuthState.GoToHome
            else AuthState.Loading
        },
        1
    )

    /**
     * The three checks run concurrently with no ordering among them; navigation waits on them only
     * through combinedState.
     */
    override fun onStart() {
        viewModelScope.launch { CheckLoginRoutine(this@SplashViewModel).invoke() }
        viewModelScope.launch { LaunchVersionCheck(this@SplashViewModel).invoke() }
        viewModelScope.launch { LaunchCookieFetch(this@SplashViewModel).invoke() }
    }

    override suspend fun processIntent(intent: Any?) {
        // A null intent throws NullPointerException; any other intent is accepted and ignored.
        Objects.requireNonNull(intent)
    }

    private val settings = settingLocalRepo

    /** Starts the start checks once (the home tab calls it when it is created). */
    override fun load() = start()

    /** The screen's errors, such as the critical error of a failed check. */
    val error get() = eventFlow

    /** The popups for the screen (ShowUpdatePopup). */
    val effects get() = effectFlow

    /** Puts the app back in the language that the settings hold. */
    fun restoreLanguage() {
        CoroutineLauncher.setAppLocale(context, (settings as CachingPreferencesImpl).cachingLanguage)
    }

    fun checkProfileCache() {
        CoroutineLauncher.launchInScopeFirst(this) {
            CheckProfileCacheRoutine(this@SplashViewModel).invoke()
        }
    }



    fun loadUserInfo() {
        CoroutineLauncher.launchInScopeFirst(this) {
            LoadUserInfoRoutine(this@SplashViewModel).invoke()
        }
    }
    val isAuthLoading = MutableLiveData<Boolean>(false)
    val isCookieLoading = MutableLiveData<Boolean>(false)
    val isVersionLoading = MutableLiveData<Boolean>(false)
    /**
     * The mediator is true while at least one of the three loading flags is true. For example,
     * auth turning false while cookie loading is still true keeps it true.
     */
    val loadingMediator = MediatorLiveData<Boolean>().apply {
        val sources = listOf(isAuthLoading, isCookieLoading, isVersionLoading)
        addSource(isAuthLoading, Observer(LoadingObserver(this, 0, sources)))
        addSource(isCookieLoading, Observer(LoadingObserver(this, 1, sources)))
        addSource(isVersionLoading, Observer(LoadingObserver(this, 2, sources)))
    }

    fun showCriticalError() {
        sendResult(R.string.critical_error_message, R.string.critical_error_title)
    }
}
