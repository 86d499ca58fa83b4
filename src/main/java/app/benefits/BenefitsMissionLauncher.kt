/*
 * Serves as a deferred action whose result depends on mode. Mode 0 returns a new event adapter
 * whose item clicks go to a BenefitsFragmentHolder for the fragment. Any other mode opens
 * MissionActivity and returns Unit.
 */
package app.benefits

import app.event.list.EventAdapter as BenefitsAdapter
import android.content.Intent
import io.ixteto.ui.fragments.main.benefits.BenefitsFragment
import io.ixteto.ui.fragments.main.benefits.mission.MissionActivity
import app.view.effects.IntentDefaults

// mode 0 builds the adapter, any other mode opens the mission screen
class BenefitsMissionLauncher(
    private val fragment: BenefitsFragment,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                return BenefitsAdapter().also {
                    it.itemListener = BenefitsFragmentHolder(fragment)
                }
            }

            else -> {
                openMission()
                return Unit
            }
        }
    }

    fun openMission() {
        fragment.apply {
            // Request code -1 means no result comes back, as on the points screen.
            startActivityForResult(
                Intent(requireContext(), MissionActivity::class.java).also {
                    IntentDefaults.extras(it)
                    IntentDefaults.options(it)
                }, -1, null
            )
        }
    }
}
