/*
 * Maps the user's genderType to a child position in the activity's gender group and checks that
 * child: MALE gives 0, FEMALE gives 1, and any other value gives 2.
 */
package profilegender

import io.ixteto.core.data.model.User
import io.ixteto.ui.v2.editprofile.gender.EditProfileGenderActivity

internal class GenderRadioSync(
    private val it: User,
    private val self: EditProfileGenderActivity
) {
    fun sync() {
        // Index of the radio button inside the gender group
        val index: Int = when (it.genderType) {
            "MALE" -> 0
            "FEMALE" -> 1
            else -> 2
        }

        val group = self.binding.genderGroup
        // check takes the child's view id, not its position, so the group needs at least three
        // children.
        group.check(group.getChildAt(index).id)
    }
}
