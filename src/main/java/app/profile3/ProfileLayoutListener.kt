/*
 * Places a tooltip under the toolbar's profile button after a global layout, or hides it when it
 * is dismissed or unavailable. The vertical position comes from the window coordinates of the
 * button and the content layout, and it is stored in fragment.baseScrollY. A non-zero scroll
 * offset shows the tooltip and updates the header alpha; otherwise TriggerPreference is posted
 * onto the tooltip root. Each call schedules removal of this listener 150 ms later.
 */
package app.profile3

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import io.ixteto.th.R
import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment
import q9.dimenToPx

class ProfileLayoutListener(private val fragment: PersonalProfileMainFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val creatorBinding = fragment.binding!!
        val viewModel = fragment.viewModel
        val tooltipBinding = creatorBinding.tooltip

        // Both flags come from the view model, and either one hides the tooltip without computing
        // its position.
        if (viewModel.isTooltipDismissed || !viewModel.isTooltipAvailable) {
            tooltipBinding.root.visibility = View.GONE
        } else {
            val profileLocation = IntArray(2)
            val profileButton = creatorBinding.toolbar.profileButton
            profileButton.getLocationInWindow(profileLocation)
            val profileButtonWidth = profileButton.measuredWidth

            val contentLocation = IntArray(2)
            creatorBinding.contentLayout.getLocationInWindow(contentLocation)
            val context = fragment.requireContext()
            val dp5 = dimenToPx(R.dimen.dp5, context)
            // Example: the button at window y 300 and the content at y 100 give offsetY 200, so
            // baseScrollY = fadeDistance + 200 + dp5 - scrollOffset.
            val offsetY = profileLocation[1] - contentLocation[1]
            // Vertical position of the tooltip just below the profile button
            fragment.baseScrollY = ((fragment.fadeDistance.value as Int) + offsetY).toFloat() + dp5 - fragment.scrollOffset

            val tooltipRoot = tooltipBinding.root
            tooltipRoot.x = profileLocation[0].toFloat()
            tooltipRoot.y = fragment.baseScrollY
            // Point the triangle at the middle of the profile button
            val triangle = tooltipBinding.triangle
            val triangleLayoutParams = triangle.layoutParams as ViewGroup.MarginLayoutParams
            // A 96 px wide button gives a 48 px left margin.
            triangleLayoutParams.setMargins(profileButtonWidth / 2, 0, 0, 0)
            triangle.layoutParams = triangleLayoutParams

            if (fragment.scrollOffset != 0) {
                fragment.animationEnabled = true
                if (tooltipRoot.visibility != View.VISIBLE) {
                    com.bumptech.glide.ViewHelpers.show(tooltipRoot)
                }
                fragment.updateHeaderAlpha(fragment.scrollOffset)
            } else if (tooltipRoot.alpha != 1f || tooltipRoot.visibility != View.VISIBLE) {
                val triggerPreference = TriggerPreference(creatorBinding, fragment)
                val postedRoot = fragment.binding!!.tooltip.root
                // runCatching only guards the post call itself; TriggerPreference runs later on
                // the UI thread with the tooltip root.
                runCatching { postedRoot.post { triggerPreference(postedRoot) } }
            }
        }
        val profileButton = fragment.binding!!.toolbar.profileButton
        // Because removal is delayed, any layout pass within those 150 ms runs this method again.
        profileButton.postDelayed({
            profileButton.viewTreeObserver.removeOnGlobalLayoutListener(this@ProfileLayoutListener)
        }, 150L)
    }
}
