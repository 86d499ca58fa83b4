/*
 * Expands the app bar, then posts a DeferredUiTask onto the pager's UI queue carrying the binding,
 * the page position and the fragment.
 */
package app.profile3

import app.binding.MainScreenBinding
import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment
import app.ui.tasks.DeferredUiTask

class ExpandAppBarCoroutine(
    private val fragment: PersonalProfileMainFragment
) {
    suspend operator fun invoke(position: Int) {
        (fragment.binding as MainScreenBinding).apply {
            appBar.setExpanded(true)
            pager.post(DeferredUiTask(this, position, fragment, 5))
        }
    }
}
