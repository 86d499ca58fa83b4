/*
 * Emits the current user with birth set to the given string; with no user, nothing is emitted.
 */
package app.profile3

class UserEmitCoroutine(
    private val viewModel: PersonalProfileMainViewModel,
    private val name: String
) {
    suspend operator fun invoke() {
        viewModel.getUser()?.let {
            val updatedUser = it.copy(birth = name)
            viewModel.userState.emit(updatedUser)
        }
    }
}
