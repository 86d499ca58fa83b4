/*
 * When invoked as a callback, it clears the profile view model's loading flag.
 */
package app.profile3

class HideLoadingAction(
    private val viewModel: PersonalProfileViewModel,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.hideLoading()
    }
}
