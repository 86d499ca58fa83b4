package app.main.flow

import androidx.lifecycle.viewModelScope
import app.event.AnalyticUploadComplete
import app.event.ChangeStatusBarLight
import io.ixteto.core.data.model.StatusData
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
import app.session.PushTokenParams
import app.statusbar.StatusBarViewModel
import app.ui.flow.FcmTokenFlow
import app.upload.UploadTracker
import app.util2.CoroutineLauncher
import app.viewmodel.BaseViewModel
import io.ixteto.data.model.AnalyticUpload
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import logging.AppLogger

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

    /** The effects that MainActivity carries out, each once, in the order they were sent. */
    private val activityEffects = Channel<MainActivityEffect>(Channel.BUFFERED)
    val effect: Flow<MainActivityEffect> = activityEffects.receiveAsFlow()
    val effects: Flow<MainActivityEffect> get() = effect

    /** The screen's loading and error state. */
    val commonState get() = uiState

    /** Passes a deep link that the app was opened with on to the screen. */
    fun handleDeepLink(url: String) {
        viewModelScope.launch { activityEffects.send(HandleDeepLink(url)) }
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
        AppLogger.log("FCM Token: ${(authLocalRepo as AuthLocalRepoImpl).cachingFcmToken}")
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
     * Reads the status bar states that the screens report (uiNotifyUseCase) and hands each to
     * MainActivity, which colours the status bar, for as long as [viewModelState] runs.
     */
    private suspend fun DefaultBackJob(viewModelState: CoroutineScope) {
        uiNotifyUseCase.statusBarLightFlow.collect { setEffect(ChangeStatusBarLight(it as StatusData)) }
    }

    /** Hands [effect] to MainActivity. */
    private fun setEffect(effect: MainActivityEffect) {
        viewModelScope.launch { activityEffects.send(effect) }
    }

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

    /** Records the finished upload's analytics; a failure is logged, not thrown. */
    private suspend fun UploadTracker.safeInvoke(model: AnalyticUpload) {
        runCatching { invoke(model).collect() }.onFailure { AppLogger.log("upload analytics: $it") }
    }

    /** Sends the device's FCM token to the backend, when there is one; a failure is logged, not thrown. */
    private suspend fun PushTokenUseCase.safeInvoke() {
        runCatching {
            getFcmTokenUseCase(Unit).collect { token -> invoke(PushTokenParams(token)).collect() }
        }.onFailure { AppLogger.log("push token: $it") }
    }
}

/** Opens [url] in the app's web view. */
data class ShowLinkAsWebView(val url: String, val fullscreen: Boolean, val showThemeNavigation: Boolean) : MainActivityEffect

/** The main screen's view model under the name its collectors use. */
typealias PushViewModel = MainFlowViewModel
