/*
 * Collects the view model's effects flow into a FragmentFlowCollector built for the fragment with
 * the value 27.
 */
package app.ixderen

import app.viewmodel.effects
import collectors.FragmentFlowCollector

class SoundListCollector(private val fragment: SearchHistoryFragment) {

    suspend fun collect() {
        fragment.run {
            viewModel.effects.collect(
                FragmentFlowCollector(fragment, 27)
            )
        }
    }
}
