/*
 * Passes each loading flag from the view model to the fragment's showLoading until cancelled.
 */
package app.deleteaccount

import io.ixteto.ui.fragments.setting.account.delete.DeleteFragment

class DeleteFragmentLoadingCollector(private val fragment: DeleteFragment) {
    suspend fun collect() {
        fragment.viewModel.loading.collect(ShowLoadingReference(fragment)::invoke)
    }
}
