/*
 * Emits the current user copied with phoneNumber set to name; when there is no current user,
 * nothing is emitted.
 */
package app.profile3

suspend fun PersonalProfileViewModel.updateUserName(name: String) {
    currentUser()?.copy(phoneNumber = name)?.let { userState.emit(it) }
}
