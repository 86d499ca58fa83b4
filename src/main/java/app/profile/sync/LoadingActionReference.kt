/*
 * Shows or hides the view model's loading indicator, depending on the kind it was built with.
 */
package app.profile.sync

internal class LoadingActionReference(
    private val viewModel: OtherProfileViewModel,
    private val kind: Int
) : () -> Unit {
    
    
    override operator fun invoke() {
        // Kinds 0 and 2 show it; any other value, such as 1 or 3, hides it.
        when(kind) {
            0,2-> viewModel.showLoading()
            else-> viewModel.hideLoading()
        }
    }
}
