package ui.sheet

import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import io.ixteto.ui.v2.userregion.RegionSelectionFragment

/** The sign-up view model the region sheet shares with its activity, as the sheet's callback reads it. */
internal class SharedSignUpViewModel(private val viewModel: SignUpViewModel) {
    fun getValue(): SignUpViewModel = viewModel
}

internal fun RegionSelectionFragment.signUpSharedViewModel(): SharedSignUpViewModel = SharedSignUpViewModel(signUpViewModel)
