package io.ixteto.ui.v2.settings.sensitive

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.signup.GenderRadioListener
import kotlin.jvm.internal.Ref

/**
 * The sensitive-content setting's edit step (settingSensitiveToEditSensitive): the option of the checked button, its
 * "id" argument, goes through the setting page's view model (GenderRadioListener kind 1), then back to the page. A
 * dialog destination, so the page under it keeps its view and its checked button.
 */
class EditSensitiveFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GenderRadioListener(1, parentFragmentManager.primaryNavigationFragment!!, Ref.IntRef())
            .onCheckedChanged(null, requireArguments().getInt("id"))
        findNavController().popBackStack()
    }
}
