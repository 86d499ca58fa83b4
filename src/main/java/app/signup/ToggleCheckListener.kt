/*
 * Turns user taps on the four option check boxes into ToggleAction dispatches, each index mapping
 * to one bit of the mask SelectionCoroutine renders: index 0 to bit 2, 1 to 4, 2 to 8 and any
 * other to 1.
 */
package app.signup

import android.widget.CompoundButton
import app.signup.state.ToggleAction

class ToggleCheckListener(val fragment: SignUpNicknameFragment, val id:Int)
    : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (id) {
            0 -> {
                // The isPressed check ignores changes set from code, such as SelectionCoroutine
                // updating isChecked, so rendering the state does not dispatch it again.
                if(buttonView!!.isPressed)
                    fragment.viewModel.dispatch(ToggleAction(2,isChecked))
            }
            1 -> {
                if(buttonView!!.isPressed)
                    fragment.viewModel.dispatch(ToggleAction(4,isChecked))
            }
            2 -> {
                if(buttonView!!.isPressed)
                    fragment.viewModel.dispatch(ToggleAction(8,isChecked))
            }
            else -> {
                if(buttonView!!.isPressed)
                    fragment.viewModel.dispatch(ToggleAction(1,isChecked))
            }
        }
    }
}
