/*
 * Collects the view model's auth flow into an EffectAdapter bound to the fragment, run as a
 * coroutine body.
 */
package app.notification2

import effects2.EffectAdapter
import io.ixteto.ui.fragments.setting.notification.NotificationSettingFragment

class StateFlowCollector(
    private val fragment: NotificationSettingFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the Java launcher builds it in (the continuation is unused). */
    constructor(fragment: NotificationSettingFragment, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    /**
     * The scope is unused, and collection runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collect()

    suspend fun collect() {
        // This suspends while auth keeps emitting, and each value is handled by the adapter built
        // with the fragment and the integer argument shown.
        fragment.viewModel.auth.collect(
            EffectAdapter(
                fragment,
                12
            )
        )
    }
}
