/*
 * Holds the notification settings screen's three switches (message, system push and marketing
 * push) as state flows. The message and system values are seeded from locally stored auth data,
 * and marketing starts true until the server answers. processIntent routes each toggle to a
 * coroutine block, and every block is given this view model so it can reach the flows, the loading
 * flag and showError. combinedState is true only when all three switches are true, and because it
 * is shared eagerly it reads false until the first combination runs. syncSystemPush lets the
 * all-switch steps send the system setting without the loading indicator.
 */
package app.notification2

import extensions.orFalse as orDefault
import app.flow.continuations.MarketingPushFlow
import app.flow.continuations.SystemPushFlow
import app.flow.operators.doOnCompletion
import app.flow.operators.doOnStart
import app.notification.settings.DisableAllNotification
import app.notification.settings.DisableMarketingNotification
import app.notification.settings.DisableMessageNotification
import app.notification.settings.DisableSystemNotification
import app.notification.settings.EnableAllNotification
import app.notification.settings.EnableMarketingNotification
import app.notification.settings.EnableMessageNotification
import app.notification.settings.EnableSystemNotification
import app.notification.settings.NotificationSettingIntent
import app.prefs2.AuthLocalRepo
import app.profile.follow.UserInfoLoader
import app.util2.launchInScopeFirst
import app.util2.launchInScopeThird
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope

/**
 * authLocalRepo supplies the starting message and system values; updateSystemPushUseCase serves
 * both the system toggles and syncSystemPush.
 */
class NotificationSettingViewModel(
    @JvmField val authLocalRepo: AuthLocalRepo,
    val getUserInfoUseCase: UserInfoLoader,
    val updateMarketingPushUseCase: MarketingPushFlow,
    private val updateSystemPushUseCase: SystemPushFlow
) : BaseViewModel<NotificationSettingIntent>(0) {
    /**
     * Read once when the view model is built; a later change in authLocalRepo shows up only if
     * something writes this flow.
     */
    private val canReceiveMessageFlow = MutableStateFlow(authLocalRepo.canReceiveMessage)
    val canReceiveMessage = canReceiveMessageFlow.asStateFlow()
    /**
     * With no cached profile or a null flag, orDefault (orFalse) gives false, so the system switch
     * starts off.
     */
    private val allowSystemPushFlow = MutableStateFlow(authLocalRepo.cachingMyProfile?.isAllowSystemPush.orDefault())
    val allowSystemPush = allowSystemPushFlow.asStateFlow()
    /**
     * Starts true; the server's answer, loaded in onStart, replaces it.
     */
    private val allowMarketingPushFlow = MutableStateFlow(true)
    val allowMarketingPush = allowMarketingPushFlow.asStateFlow()

    /** The same three switches under the names the toggles' helpers read. */
    @JvmField
    val canReceiveMessageState = canReceiveMessageFlow
    /**
     * Exposes the MutableStateFlow itself rather than a read-only view, so a write here also
     * changes canReceiveMessage and combinedState; the same holds for the two fields below.
     */
    @JvmField
    val pushSettingState = allowSystemPushFlow
    @JvmField
    val marketingPushState = allowMarketingPushFlow

    /** True while a switch is being saved. */
    private val loadingFlow = MutableStateFlow(false)
    val loading = loadingFlow.asStateFlow()

    /**
     * In this class only the system push toggles call these, through doOnStart and doOnCompletion;
     * syncSystemPush leaves them alone.
     */
    fun showLoading() {
        loadingFlow.value = true
    }

    fun hideLoading() {
        loadingFlow.value = false
    }

    /**
     * Hands the failure to BaseViewModel's handleException, giving the helpers a public way in.
     */
    fun showError(error: Throwable) = handleException(error)

    /** The screen's events, under the name the notification screen collects them by. */
    val events get() = eventFlow
    // Combines the message, system and marketing push states into one state
    val combinedState = combine(
        canReceiveMessageFlow,
        allowSystemPushFlow,
        allowMarketingPushFlow,
    ) { messageOn, systemOn, marketingOn -> messageOn && systemOn && marketingOn }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    override fun onStart() {
        launchInScopeFirst {
            // The user's settings from the server: loading shown while it runs, a failure shown,
            // and the marketing switch set from the answer (PageLoadFlowCollector).
            PageLoadFlowCollector(this@NotificationSettingViewModel).collect()
        }
    }

    /**
     * Each branch hands its work to a launch helper instead of running the request inline.
     */
    override suspend fun processIntent(intent: NotificationSettingIntent) {
        when (intent) {
            is EnableAllNotification -> {
                // Turning all notifications on goes to SettingsSyncIfDisabled, and turning them
                // off goes to SettingsSyncIfEnabled; each is built with this view model and cast
                // to the block type launchInScopeThird takes.
                launchInScopeThird(SettingsSyncIfDisabled(this, null) as suspend CoroutineScope.() -> Unit)
            }
            is DisableAllNotification -> {
                launchInScopeThird(SettingsSyncIfEnabled(this, null) as suspend CoroutineScope.() -> Unit)
            }
            is EnableMessageNotification -> {
                // The message switch passes the wanted value (true here, false below) to
                // CanReceiveMessageUpdater.
                launchInScopeThird(CanReceiveMessageUpdater(this, true, null) as suspend CoroutineScope.() -> Unit)
            }
            is DisableMessageNotification -> {
                launchInScopeThird(CanReceiveMessageUpdater(this, false, null) as suspend CoroutineScope.() -> Unit)
            }
            is EnableSystemNotification -> {
                // Loading is shown when the flow starts, and a failure goes to ToggleErrorRecovery
                // with the requested value. Loading is hidden on completion, and each emitted
                // result reaches PushSettingResultCollector with the requested value in both flag
                // slots (true and true here).
                launchInScopeFirst {
                    updateSystemPushUseCase(true)
                        .doOnStart { showLoading() }
                        .catch { (ToggleErrorRecovery(null, this@NotificationSettingViewModel, true, 1) as suspend FlowCollector<Nothing>.(Throwable) -> Unit).invoke(this, it) }
                        .doOnCompletion { hideLoading() }
                        .collect(PushSettingResultCollector(this@NotificationSettingViewModel, true, true))
                }
            }
            is DisableSystemNotification -> {
                launchInScopeFirst {
                    // Same chain as enabling, with false in every place the requested value goes.
                    updateSystemPushUseCase(false)
                        .doOnStart { showLoading() }
                        .catch { (ToggleErrorRecovery(null, this@NotificationSettingViewModel, false, 1) as suspend FlowCollector<Nothing>.(Throwable) -> Unit).invoke(this, it) }
                        .doOnCompletion { hideLoading() }
                        .collect(PushSettingResultCollector(this@NotificationSettingViewModel, false, false))
                }
            }
            is EnableMarketingNotification -> {
                // Marketing goes straight to BooleanFlowCollector with the requested value; no
                // loading calls are made here for it.
                launchInScopeFirst { BooleanFlowCollector(this@NotificationSettingViewModel, true).collect() }
            }
            is DisableMarketingNotification -> {
                launchInScopeFirst { BooleanFlowCollector(this@NotificationSettingViewModel, false).collect() }
            }
        }
    }

    /** The system push setting sent without the loading indicator (the all-notifications switch's step). */
    suspend fun syncSystemPush(enabled: Boolean) {
        // Same request, error recovery and result collector as the system toggles, but without
        // doOnStart and doOnCompletion, so the loading flag is left as the caller set it.
        updateSystemPushUseCase(enabled)
            .catch { (ToggleErrorRecovery(null, this@NotificationSettingViewModel, enabled, 1) as suspend FlowCollector<Nothing>.(Throwable) -> Unit).invoke(this, it) }
            .collect(PushSettingResultCollector(this, enabled, enabled))
    }
}
