/*
 * Passes each loading flag to showLoading; a newer flag cancels an unfinished call.
 */
package app.block

import io.ixteto.ui.fragments.setting.account.block.BlockFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun CollectLoadingState(fragment: BlockFragment) {
    fragment.viewModel.loading.collectLatest(fragment::showLoading)
}
