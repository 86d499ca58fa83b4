/*
 * Chooses the points subtitle text from the balance and login status.
 */
package app.benefits

import app.binding.MainContentBinding
import com.bumptech.glide.ViewHelpers
import io.ixteto.ui.fragments.main.benefits.navigateIfLoggedIn
import io.ixteto.th.R
import io.ixteto.ui.fragments.main.benefits.BenefitsFragment

internal suspend fun BenefitsFragment.updatePointsText(points: String?) {
    val subtitle = (binding!! as MainContentBinding).subtitleView
    subtitle.text = if (points != null) {
        getString(R.string.point_format).format(points)
    } else {
        // A logged-in user with null points sees a loading text, while a logged-out user gets a
        // tappable login prompt.
        if (isLoggedIn()) {
            "Loading..."
        } else {
            ViewHelpers.setOnSingleClickListener(subtitle, 0L, ::navigateIfLoggedIn, 3)
            getString(R.string.non_login_points_title)
        }
    }

}
