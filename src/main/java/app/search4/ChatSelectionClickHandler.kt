/*
 * Handles button clicks on the selection screen: kind 1 triggers back navigation, and any other
 * kind confirms the currently selected profile.
 */
package app.search4

import android.view.View
import app.analytics2.AnalyticsEvent
import app.prefs2.AuthLocalRepoImpl
import app.adapters.ViewBindingAdapters
import io.ixteto.core.data.model.Profile
import io.ixteto.ui.fragments.chat.selection.ChatSelectionActivity

class ChatSelectionClickHandler(
    private val activity: ChatSelectionActivity,
    private val kind: Int,
) : (View) -> Unit {
    // Kind 1 goes back; any other kind confirms the selected profile
    override fun invoke(value: View) {
        when (kind) {
            1 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                // With no selected profile the click returns early, so no analytics event is
                // logged and no event is sent.
                val profile = activity.viewModel.selectedProfileState.value as Profile? ?: return
                val viewModel = activity.viewModel
                val authLocalRepo = viewModel.authLocalRepo
                val ownerId = (authLocalRepo as AuthLocalRepoImpl).cachingProfileId
                // The analytics event carries the cached profile id. It is logged before the
                // CheckProfile event reaches the view model.
                val event = AnalyticsEvent(ownerId, 28)
                ViewBindingAdapters.logEvent(event)
                activity.viewModel.onEvent(CheckProfile(profile))
            }
        }
    }
}
