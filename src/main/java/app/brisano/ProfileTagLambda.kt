package app.brisano

import androidx.lifecycle.lifecycleScope
import io.ixteto.core.data.model.Profile
import io.ixteto.ui.ve.upload.brisano.UploadBrisaNoActivity
import kotlinx.coroutines.launch

/**
 * The friend-tagging screen's clicks, by [kind]: 0 the back button, 1 the empty list's text (opens
 * the search), 2 a tagged friend's remove button, 3 a search result (tags that profile and closes
 * the search).
 */
class ProfileTagLambda(private val activity: UploadBrisaNoActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.handleBackPress()
            1 -> activity.binding().motionLayout.transitionToEnd()
            2 -> {
                val profile = value as Profile
                val tags = activity.viewModel.selectedTagsFlow
                tags.value = tags.value.filterNot { it.id == profile.id }
            }
            else -> {
                val profile = value as Profile
                activity.lifecycleScope.launch { activity.viewModel.addProfileJob(profile) }
                activity.clearSearch()
            }
        }
    }
}
