package app.privacy.jobs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.setting.privacy.PrivacySettingFragment
import kotlinx.coroutines.CoroutineScope

class LaunchWhenResumedJob(
     fragment: PrivacySettingFragment) {

    val fragment: PrivacySettingFragment = fragment

    suspend operator fun invoke() {
        // Restarts loading on every resume and cancels it when the fragment pauses.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            (PrivacySettingLoadCoroutine(
                    fragment, null
            ) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
