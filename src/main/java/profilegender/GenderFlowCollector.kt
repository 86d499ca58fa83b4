/*
 * Collects the activity's profile user flow and skips null users. For each user it re-checks the
 * matching gender radio button, and run suspends while collecting.
 */
package profilegender

import kotlinx.coroutines.flow.filterNotNull
import io.ixteto.core.data.model.User
import io.ixteto.ui.v2.editprofile.gender.EditProfileGenderActivity

internal class GenderFlowCollector(
    private val self: EditProfileGenderActivity
) {
    suspend fun run() {
        self.profileViewModel.userFlow.filterNotNull().collect { user: User ->
            GenderRadioSync(user, self).sync()
        }
    }
}
