package switchlistener

import android.widget.CompoundButton
import io.ixteto.ui.fragments.setting.privacy.PrivacySettingFragment
import profile.settings.UpdatePrivateProfile

/**
 * The privacy screen's switch (kind 1): a change the user makes asks the view model to make the
 * profile private or public.
 */
class PrivacySwitchListener(private val kind: Int, private val fragment: PrivacySettingFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (button.isPressed) {
            fragment.viewModel.sendIntent(UpdatePrivateProfile(isChecked))
        }
    }
}
