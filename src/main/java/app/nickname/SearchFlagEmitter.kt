/*
 * Sends the fixed flag to the view model's errorEvent each time it is invoked.
 */
package app.nickname

internal class SearchFlagEmitter(
    private val viewModel: EditProfileNickNameViewModel,
    private val flag: Boolean
) {
    suspend operator fun invoke() {
        viewModel.errorEvent.emit(flag)
    }
}
