/*
 * Handles clicks on the sign-up nickname screen by the target index fixed at construction: 0
 * dispatches a toggle, 1 dispatches RegisterNickname, 2 opens the terms page and any other value
 * opens the policy page in a web view, each with the locale's language code added.
 */
package app.signup

import android.view.View
import app.signup.state.RegisterNickname
import app.signup.state.ToggleAction
import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import io.ixteto.ui.v2.webview.model.WebViewTitle

class ClickHandler(val fragment: SignUpNicknameFragment, val target: Int) :
    (View) -> Unit {

    override fun invoke(view: View) {
        when (target) {
            0 -> {
                // The toggle asks for the opposite of the view's activation, which
                // SelectionCoroutine sets once the selection reaches signUpKey.
                fragment.viewModel.dispatch(ToggleAction(SignUpViewModel.signUpKey.value,!view.isActivated))
            }
            1 -> {
                fragment.viewModel.dispatch(RegisterNickname.INSTANCE)
            }
            2 -> {
                val address =
                    "https://www.service.example/terms?theme=dark&lang=" + fragment.localeSettings()
                        .languageCode()
                moveWebViewActivity(fragment, address, WebViewTitle.TermsOfService)
            }
            else -> {
                val address =
                    "https://www.service.example/policy?theme=dark&lang=" + fragment.localeSettings()
                        .languageCode()
                moveWebViewActivity(fragment, address, WebViewTitle.TermsOfService)
            }
        }
    }
}
