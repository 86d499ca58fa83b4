/*
 * Suspends for the fragment's lifetime, running an empty block each time it reaches RESUMED.
 */
package help

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.setting.help.HelpSettingFragment

suspend fun observeLifecycle(fragment: HelpSettingFragment) {
  fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {

    }
}
