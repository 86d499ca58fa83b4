/*
 * Requests the block list each time the fragment resumes. The fetch runs in viewModelScope, so
 * leaving RESUMED does not cancel it.
 */
package app.block

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.blocking.GetBlockUsers
import io.ixteto.ui.fragments.setting.account.block.BlockFragment

suspend fun RepeatOnResumedCollector(fragment: BlockFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        fragment.viewModel.processIntent(GetBlockUsers.INSTANCE)
    }
}
