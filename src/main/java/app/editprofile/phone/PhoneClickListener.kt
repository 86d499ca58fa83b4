/*
 * Handles a click for the activity according to kind. Any nonzero kind dispatches SendOtpAction to
 * the view model. Kind 0 shows ChooseMccFragment through the activity's supportFragmentManager.
 */
package app.editprofile.phone

import android.view.View
import io.ixteto.ui.v2.editprofile.phone.EditProfilePhoneActivity
import ui.mccsearch.ChooseMccFragment

class PhoneClickListener(val activity: EditProfilePhoneActivity, val kind: Int) : (View) -> Unit {

    fun onClick(view: View) {
        if (kind != 0) {
            activity.viewModel.dispatch(SendOtpAction.INSTANCE)
            return
        }
        val chooseMccFragment = ChooseMccFragment()
        val supportFragmentManager = activity.supportFragmentManager
        // The fragment is shown with its class's simple name as the tag, so the fragment manager
        // can find it again by that tag.
        val simpleName = ChooseMccFragment::class.java.simpleName
        chooseMccFragment.show(supportFragmentManager, simpleName)
    }

    override fun invoke(view: View) {
        onClick(view)
    }
}
