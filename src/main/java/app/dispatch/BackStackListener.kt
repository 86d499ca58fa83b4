/*
 * Reacts to fragment back stack changes for one of three fragment types, chosen by kind. The held
 * fragment is cast to the matching type. Kind 1 and all other kinds forward the change to that
 * fragment's own onBackStackChanged, while kind 0 handles it here.
 */
package app.dispatch

import analytics.AnalyticsRequest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import lz.f0_2
import app.calendar.search.SearchResultFragment
import sound.mapping.ThemeMusicFragment
import sound.mapping.onBackStackChanged
import app.calendar.search.onBackStackChanged
import util.hasTag

/**
 * Back stack listener shared by [MusicBottomSheetFragment] (kind 0),
 * [SearchResultFragment] (kind 1) and [ThemeMusicFragment] (any other kind)
 */
internal class BackStackListener(
    private val kind: Int,
    private val fragment: Fragment
): FragmentManager.OnBackStackChangedListener {

    fun a(f: Fragment, v: Boolean) { }

    fun b(f: Fragment, v: Boolean) { }

    override fun onBackStackChanged() {
        // If kind does not match the fragment's actual class, the cast throws ClassCastException.
        when(kind) {
            0 -> {
                fragment as MusicBottomSheetFragment
                // Acts only when the fragment carries the MusicMainTag tag and is playing.
                // isPlaying is cleared before tracking, so a later back stack change sends no
                // second event until playback is marked again.
                if (fragment.hasTag("MusicMainTag") && fragment.viewModel.isPlaying) {
                    fragment.viewModel.isPlaying = false
                    val viewModel = fragment.viewModel
                    val position = fragment.viewModel.analyticsPosition
                    // Sends the view model's analytics source and position through
                    // f0_2.trackEvent.
                    f0_2.trackEvent(AnalyticsRequest(viewModel.analyticsSource(), position, 25))
                }
            }
            1 -> {
                fragment as SearchResultFragment
                fragment.onBackStackChanged()
            }
            else -> {
                fragment as ThemeMusicFragment
                fragment.onBackStackChanged()
            }
        }
    }
}
