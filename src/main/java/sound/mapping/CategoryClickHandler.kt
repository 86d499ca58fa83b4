/*
 * On a click, sends an analytics request (current profile, saved category id or zero, and 25) only
 * when the saved screen is the category screen or nothing is saved, then always pops the parent
 * fragment's back stack.
 */
package sound.mapping

import android.view.View
import analytics.AnalyticsRequest
import extensions.orZero
import io.ixteto.core.data.model.AnalyticSoundScreen
import lz.f0_2

class CategoryClickHandler(private val fragment: ThemeMusicFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val state = fragment.viewModel.savedState
        val source = state.get<AnalyticSoundScreen>("SAVED_SCREEN_KEY") ?: AnalyticSoundScreen.Category
        if (source == AnalyticSoundScreen.Category) {
            val action = fragment.actionDispatcher
            val id = orZero(state.get<Int>("CATEGORY_ID_KEY"))
            val request = AnalyticsRequest(action.currentProfileId(), id, 25)
            f0_2.trackEvent(request)
        }
        fragment.parentFragmentManager.popBackStack()
    }
}
