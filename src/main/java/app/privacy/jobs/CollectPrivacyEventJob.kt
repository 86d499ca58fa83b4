/*
 * Hands each value of the view model's privacyEvents flow to a new ShowPrivacyChangeDialogJob on
 * the same fragment, until the collecting coroutine is cancelled.
 */
package app.privacy.jobs

import io.ixteto.ui.fragments.setting.privacy.PrivacySettingFragment
import kotlinx.coroutines.flow.collectLatest

class CollectPrivacyEventJob(fragment: PrivacySettingFragment) {

    val fragment: PrivacySettingFragment = fragment

    suspend operator fun invoke() {
        fragment.viewModel.privacyEvents.collectLatest { ShowPrivacyChangeDialogJob(fragment)(it) }
    }
}
