/*
 * Collects the view model's loadHistory flow and hands each value to SettingsFlowHandler for the
 * fragment, run as a coroutine body.
 */
package app.notification2

import io.ixteto.ui.fragments.setting.notification.NotificationSettingFragment
import t4.collectWith

class SettingsFlowCollector(
    private val fragment: NotificationSettingFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the Java launcher builds it in (the continuation is unused). */
    constructor(fragment: NotificationSettingFragment, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    /**
     * The scope is unused, and collection runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collect()

    suspend fun collect() {
        // This suspends for as long as loadHistory keeps emitting.
        fragment.viewModel.loadHistory.collectWith(SettingsFlowHandler(fragment))
    }
}
