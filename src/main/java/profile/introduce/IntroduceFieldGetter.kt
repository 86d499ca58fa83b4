package profile.introduce

import android.widget.EditText
import io.ixteto.ui.v2.editprofile.introduce.EditProfileIntroduceActivity

/**
 * Returns one of the input fields of the introduce screen, chosen by [index].
 */
class IntroduceFieldGetter(private val activity: EditProfileIntroduceActivity, private val index: Int) : () -> EditText? {

    /**
     * Index 0 picks the field inside the clear-button layout; any other index picks the main
     * field.
     */
    override fun invoke(): EditText? = when (index) {
        0 -> activity.binding.clearButton.inputField
        else -> activity.binding.inputField
    }
}
