/*
 * Sends every effect from the view model's state flow to an EffectAdapter made for this fragment.
 */
package app.deleteaccount

import effects2.EffectAdapter
import io.ixteto.ui.fragments.setting.account.delete.DeleteFragment

class DeleteFragmentStateCollector(private val fragment: DeleteFragment) {
    suspend fun collect() {
        fragment.viewModel.state.collect(EffectAdapter(fragment, 6))
    }
}
