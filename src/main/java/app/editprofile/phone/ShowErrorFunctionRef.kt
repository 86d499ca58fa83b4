package app.editprofile.phone

/** The send-OTP collector's error step: the view model's showError (R8's function reference). */
class ShowErrorFunctionRef(private val viewModel: EditProfilePhoneViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = viewModel.showError(error)
}
