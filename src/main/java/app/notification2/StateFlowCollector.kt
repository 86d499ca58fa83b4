package app.notification2

import effects2.EffectAdapter
import io.ixteto.ui.fragments.setting.notification.NotificationSettingFragment

class StateFlowCollector(
    private val fragment: NotificationSettingFragment
) {
    /**
     * Suspends until auth completes; each emission goes to an EffectAdapter built with this
     * fragment and 12.
     */
    suspend fun collect() {
        fragment.viewModel.auth.collect(
            EffectAdapter(
                fragment,
                12
            )
        )
    }
}
