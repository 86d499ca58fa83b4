package app.notification2

import io.ixteto.ui.fragments.setting.notification.NotificationSettingFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/*
 * The notification settings screen's switch observers in the form NotificationSettingsObserver
 * launches them (the screen and an unused continuation).
 */

/** The system push switch (privateSwitch) follows the user's system push setting. */
class PushSettingObserver(private val fragment: NotificationSettingFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.ObserveAllowSystemPush()
}

/** The chat message switch (darkModeSwitch) follows whether chat messages may notify. */
class MessageSettingObserver(private val fragment: NotificationSettingFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.ObserveCanReceiveMessage()
}

/** The marketing switch (locationSwitch, NotificationSwitchListener 3) follows the marketing push setting. */
class MarketingPushObserver(private val fragment: NotificationSettingFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.allowMarketingPush.collectLatest {
            fragment.binding!!.isLocationOn = it
            fragment.binding!!.invalidateAll()
        }
    }
}

/** The all-notifications switch's system push step, as SettingsSyncIfEnabled/IfDisabled launch it. */
class PushSettingSyncer(
    private val viewModel: NotificationSettingViewModel,
    private val enabled: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.syncSystemPush(enabled)
}
