/*
 * Feeds every balance emitted by the user info into the points subtitle.
 */
package app.benefits

import io.ixteto.ui.fragments.main.benefits.BenefitsFragment
import kotlinx.coroutines.flow.collect

internal suspend fun BenefitsFragment.collectPoints() {
    userInfo.balances.collect { points ->
                updatePointsText(points)
    }

}
