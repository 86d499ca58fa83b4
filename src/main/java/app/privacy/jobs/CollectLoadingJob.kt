/*
 * Feeds each value of the view model's loading flow to the fragment's showLoading for as long as
 * the calling coroutine runs.
 */
package app.privacy.jobs

import io.ixteto.ui.fragments.setting.privacy.PrivacySettingFragment
import kotlinx.coroutines.flow.collectLatest

class CollectLoadingJob(
        val fragment: PrivacySettingFragment) {


    suspend operator fun invoke() {
        // collectLatest cancels a still-running showLoading call when a newer loading value
        // arrives.
        fragment.viewModel.loading.collectLatest(PrivacyToggleReference(
                2, fragment, PrivacySettingFragment::class.java, "showLoading", "showLoading(Z)V", 4))
    }
}
