/*
 * Click listener whose kind picks the action: 0 goes back, 1 resends the code, 2 submits the
 * number, and any other kind opens the country code picker.
 */
package app.login.phone

import android.view.View
import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity
import ui.mccsearch.ChooseMccFragment

class ViewClickHandler(private val activity: LoginWithPhoneActivity, private val kind: Int) : (View) -> Unit {
    private fun handleClick(view: View) {
        when (kind) {
            0 -> {
                // The screen finishes only when consumeBackPress() returns true.
                if (activity.consumeBackPress()) {
                    activity.finish()
                }
            }
            1 -> {
                activity.loginViewModel.sendIntent(ResendCodeEvent)
            }
            2 -> {
                activity.loginViewModel.sendIntent(SubmitPhoneEvent)
            }
            else -> {
                // The fragment tag is the literal text javaClass.
                ChooseMccFragment().show(activity.supportFragmentManager, "javaClass")
            }
        }
    }

    override fun invoke(view: View) {
        this.handleClick(view)
    }
}
