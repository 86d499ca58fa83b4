/*
 * Collects the view model's combined block-list state into a collector built from the fragment,
 * until cancelled.
 */
package app.block

import androidx.databinding.r_2
import io.ixteto.ui.fragments.setting.account.block.BlockFragment

suspend fun BlockInitCoroutine(fragment: BlockFragment) {
    fragment.viewModel.uiState2.collect(r_2(fragment, 4))
}
