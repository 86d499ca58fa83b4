package app.home2

import androidx.core.view.isVisible
import app.home2.HomeFragment2 as HomeFragment

/**
 * Shows the booster animation only while a celeb period is set and passes the period on to the bottom bar.
 */
internal fun boosterVisibilityUpdater(celebPeriod: Triple<Long, String, Boolean>?, fragment: HomeFragment) {
    val binding = HomeFragment.getBinding(fragment)
    // A null period hides the animation; any non-null period shows it.
    binding.boosterAnimation.isVisible = celebPeriod != null
    // The bottom bar gets the period even when it is null.
    binding.bottomNav.setTobeCelebPeriod(celebPeriod)
}
