package app.main.flow

import androidx.lifecycle.viewModelScope
import app.event.AnalyticUploadComplete
import kotlinx.coroutines.CoroutineScope
import app.event.HandleDeepLink
import app.event.MainActivityEffect
import app.event.OnClickCommunityGuidelines
import app.event.PermissionEvent
import app.event.ShowCommunityGuidelinesWebView
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl
import app.session.AuthSession
import app.session.PushTokenUseCase
import app.statusbar.StatusBarViewModel
import app.ui.flow.FcmTokenFlow
import app.upload.UploadTracker
import app.util2.CoroutineLauncher
import app.viewmodel.BaseViewModel
import io.ixteto.data.model.AnalyticUpload
import io.ixteto.data.repo.uinotify.UiNotifyRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import org.koin.java.KoinJavaComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class MainFlowViewModel(
    private val uiNotifyUseCase: StatusBarViewModel,
    private val pushFcmToken: PushTokenUseCase,
    val authUseCase: AuthSession,
    val authLocalRepo: AuthLocalRepo,
    private val analyticUploadComplete: UploadTracker,
    val getFcmTokenUseCase: FcmTokenFlow,

    ) : BaseViewModel<PermissionEvent>() {

    /**
     * Default MutableSharedFlow has no replay and no buffer, so emit suspends until every current
     * collector takes the value and is dropped if none is collecting.
     */
    val events = MutableSharedFlow<Unit>()

    /** The effects that MainActivity carries out (the view model's effect channel), each once, in the order sent. */
    val effect: Flow<MainActivityEffect> = effectFlow.filterIsInstance()
    val effects: Flow<MainActivityEffect> get() = effect

    /** The screen's loading and error state. */
    val commonState get() = uiState

    /** Passes a deep link that the app was opened with on to the screen. */
    fun handleDeepLink(url: String) {
        sendEffect(HandleDeepLink(url))
    }

    /**
     * Opens the link fullscreen with no theme navigation; the send runs in viewModelScope so
     * callers don't suspend.
     */
    fun openUrl(url: String) {
        viewModelScope.launch {
            effectChannel.send(
                ShowLinkAsWebView(
                    url = url,
                    fullscreen = true,
                    showThemeNavigation = false,
                )
            )
        }
    }


    /**
     * Only these two events are acted on; every other PermissionEvent is ignored.
     */
    override suspend fun processIntent(intent: PermissionEvent) {
        when (intent) {
            is AnalyticUploadComplete -> {
                val dreamboothAnalytic: AnalyticUpload = intent.analyticUpload
                CoroutineLauncher.launchInScopeFirst(this@MainFlowViewModel) {
                    analyticUploadComplete.safeInvoke(
                        model = dreamboothAnalytic
                    )
                }
            }

            is OnClickCommunityGuidelines -> {
                setEffect(ShowCommunityGuidelinesWebView)
            }


            else -> {}
        }
    }

    init {
        //Logging push token
        Timber.d("FCM Token: ${(authLocalRepo as AuthLocalRepoImpl).cachingFcmToken}")
    }
    /**
     * Both jobs are launched rather than awaited, so neither waits for the other.
     */
    override fun onStart() {
        loadBanner()
        readStateJob()
    }
    private fun loadBanner() {
        viewModelScope.launch {
            pushFcmToken.safeInvoke()
        }
    }
    private fun readStateJob() {
        CoroutineLauncher.launchInScopeFirst(scope = this) {
            DefaultBackJob(viewModelState = this)
        }
    }

    /**
     * R8's name for MainActivityInitLauncher: in [viewModelState] it starts StatusBarInitializer, which hands the
     * status bar states that the screens report to MainActivity.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun DefaultBackJob(viewModelState: CoroutineScope) =
        (MainActivityInitLauncher(this, null) as suspend CoroutineScope.() -> Unit)(viewModelState)

    /** Hands [effect] to MainActivity. */
    private fun setEffect(effect: MainActivityEffect) = sendEffect(effect)

    /** The status bar repository that the screens report to (StatusBarLightCollector reads it). */
    val uiNotifyRepository: Lazy<UiNotifyRepository> = KoinJavaComponent.inject(UiNotifyRepository::class.java)

    /** The FCM token's source and the push token's upload, under the names the push token's steps read. */
    val readStateSource: FcmTokenFlow get() = getFcmTokenUseCase
    val sessionRepository: PushTokenUseCase get() = pushFcmToken

    /** The upload analytics use case, under the name the collectors read it by. */
    val uploadAnalyticUseCase: UploadTracker get() = analyticUploadComplete

    /** Shows the loading state of the screen (commonState). */
    fun showLoading() {
        stateFlow.value = true
    }

    /** Hides the loading state of the screen (commonState). */
    fun hideLoading() {
        stateFlow.value = false
    }

    /** Reports [throwable] as the screen's error. */
    fun showError(throwable: Throwable) {
        handleException(throwable)
    }

    /** Records the finished upload's analytics (UploadAnalyticsCoroutine). */
    private suspend fun UploadTracker.safeInvoke(model: AnalyticUpload) = UploadAnalyticsCoroutine(this@MainFlowViewModel, model)()

    /** Sends the device's FCM token to the backend (ReadStateCollector, then SearchRequestCollector). */
    private suspend fun PushTokenUseCase.safeInvoke() = coroutineScope { ReadStateCollector(this, this@MainFlowViewModel) }
}

/** Opens [url] in the app's web view. */
data class ShowLinkAsWebView(val url: String, val fullscreen: Boolean, val showThemeNavigation: Boolean) : MainActivityEffect
