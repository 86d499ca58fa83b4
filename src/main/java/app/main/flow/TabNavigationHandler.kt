/*
 * Turns a tab request into a pager page change. Camera and profile go through login checks, and
 * the other named tabs map to pages 0 to 2. The chosen page is moved to the end of the activity's
 * selectedTabs, while a null tab skips the pager and calls CoroutineLauncher.launch with the
 * pager's context.
 */
package app.main.flow

import app.analytics2.AnalyticsEvent
import app.binding.BaseMainPagerBinding
import app.util2.CoroutineLauncher
import io.ixteto.ui.activities.main.MainActivity
import shared.LazyValues
import app.adapters.ViewBindingAdapters

internal suspend fun TabNavigationHandler(activity: MainActivity, value: Pair<String?, String?>) {
    val tab = value.first
    val extra = value.second
    MainActivity.`clearBackgroundFlag`
    val binding = activity.binding as BaseMainPagerBinding
    // Starts at 0, so a non-null tab not named below lands on page 0, while null means the pager
    // is left alone.
    var integer: Int? = 0
    when (tab) {
        "camera" -> {
            ViewBindingAdapters.logEvent(AnalyticsEvent(activity.mainViewModel.authLocalRepo.getCachingProfileId(), 25))
            // The camera opens only when requireLogin returns true, and in either case the pager
            // does not move.
            if (activity.requireLogin("camera", true)) {
                val firstListener = OtherProfileCheatListener(activity.mainViewModel, 0)
                val secondListener = OtherProfileCheatListener(activity.mainViewModel, 1)
                LazyValues.openCamera(activity, null, extra, null, LinksAction(activity.mainViewModel), firstListener, secondListener)
            }
            integer = null
        }
        "profile" -> integer = if (activity.requireLogin("profile", false)) 3 else null
        "search" -> integer = 1
        "benefits" -> integer = 2
        "home" -> integer = 0
    }
    val pager = binding.pager
    // A null tab matches no branch above, so integer is still 0 here but unused.
    if (tab == null) {
        val context = pager.getContext()
        CoroutineLauncher.launch(context, null)
    } else if (integer != null) {
        // Passing false turns off smooth scrolling. Example: "search" selects page 1, and if
        // selectedTabs held [0, 1, 2] it becomes [0, 2, 1].
        pager.setCurrentItem(integer, false)
        val list = activity.selectedTabs
        list.remove(integer)
        list.add(integer)
    }
}
