/*
 * Emits a copy of the current user whose genderType is the given string, or nothing if there is no
 * user.
 */
package app.profile3

class UserNameEmitCoroutine(
    private val viewModel: PersonalProfileMainViewModel,
    private val name: String
) {
    suspend operator fun invoke() {
        viewModel.getUser()?.let {
            val updatedUser = it.copy(genderType = name)
            viewModel.userState.emit(updatedUser)
        }
    }
}
