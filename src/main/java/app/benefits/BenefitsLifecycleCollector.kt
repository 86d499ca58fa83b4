/*
 * Starts the fragment's four flow collectors together each time its lifecycle reaches CREATED, and
 * cancels them when it drops below that state. repeatOnLifecycle suspends until the lifecycle is
 * destroyed.
 */
package app.benefits

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.main.benefits.BenefitsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BenefitsLifecycleCollector(
    private val fragment: BenefitsFragment
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // Each collector needs its own launch because collecting suspends; run in sequence,
            // the first would block the rest.
            launch {
                BenefitsChannelCollector(
                    fragment
                )(this)
            }
            launch {
                BenefitsFlowCollector(
                    fragment
                )(this)
            }
            launch {
                BenefitsEffectCollector(
                    fragment
                )(this)
            }
            launch {
                BenefitsPointsCollector(
                    fragment
                )(this)
            }
        }
    }
}
