package app.profile3

import android.view.View
import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment

/**
 * Shows the profile button's tooltip once the layout has settled at the top of the screen: the
 * tooltip fades in to full opacity (the layout listener posts it on the tooltip's root).
 */
class TriggerPreference(
    @Suppress("UNUSED_PARAMETER") binding: Any?,
    private val fragment: PersonalProfileMainFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.view == null) return
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(200L).start()
    }
}
