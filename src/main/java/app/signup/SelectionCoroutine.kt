/*
 * Renders a bit mask of accepted options onto the check boxes: bits 1, 2, 4 and 8 each drive one
 * box, and the title is activated once the mask reaches signUpKey.
 */
package app.signup

import app.binding.LoginFormBinding
import io.ixteto.ui.v2.authentication.signup.SignUpViewModel

fun SignUpNicknameFragment.SelectionCoroutine(selections:Int) {
    with(this.binding as LoginFormBinding) {
        titleText.isActivated =
            selections >=  SignUpViewModel.signUpKey.value
        // Example: selections 10 (2 plus 8) checks optionTwo and optionThree and clears optionOne
        // and optionFour.
        optionTwo.isChecked = (selections and 2)>0
        optionFour.isChecked = (selections and 4)>0
        optionThree.isChecked = (selections and 8)>0
        optionOne.isChecked = (selections and 1) > 0
    }
}

/** Shows each accepted-terms value that [owner]'s view model holds on its check boxes. */
class SelectionCoroutine(private val owner: SignUpNicknameFragment) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        owner.getSignUpViewModel()
        owner.SelectionCoroutine(value as Int)
    }
}
