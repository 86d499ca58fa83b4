package help

import androidx.lifecycle.Lifecycle
import gc.repeatOnLifecycleState
import io.ixteto.ui.fragments.setting.help.HelpSettingFragment

suspend fun observeLifecycle(fragment: HelpSettingFragment) {
  fragment.repeatOnLifecycleState(Lifecycle.State.RESUMED) {

    }
}
