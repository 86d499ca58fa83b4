package ui.sheet

import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import io.ixteto.ui.v2.userregion.RegionSelectionFragment

/** The sign-up view model the region sheet shares with its activity. */
internal fun RegionSelectionFragment.signUpSharedViewModel(): Lazy<SignUpViewModel> = lazyOf(signUpViewModel)
