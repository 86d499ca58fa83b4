package app.profile3

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment

/**
 * The personal profile screen's fragment results: kind 0 (HIDE_REFRESH_KEY) stops the pull to
 * refresh spinner, kind 1 (VIOLATION_NOTICE_KEY) reloads the shown tab and the profile.
 */
class PersonalProfileResultListener(
    private val fragment: PersonalProfileMainFragment,
    private val kind: Int
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> fragment.binding?.refreshLayout?.isRefreshing = false
            else -> fragment.refreshCurrentTab(true, true)
        }
    }
}
