/*
 * Collects the view model's sharedPrivacyFlow into an r_2 collector built from the fragment and 8,
 * handling the values strictly in order.
 */
package app.privacy.jobs

import androidx.databinding.r_2
import io.ixteto.ui.fragments.setting.privacy.PrivacySettingFragment

class CollectPrivacyFlowJob(
     fragment: PrivacySettingFragment) {

    val fragment: PrivacySettingFragment = fragment

    suspend operator fun invoke() {
        fragment.viewModel.sharedPrivacyFlow.collect(r_2(fragment, 8))
    }

}
