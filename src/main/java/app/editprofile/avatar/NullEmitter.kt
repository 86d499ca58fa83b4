/*
 * Pushes a null value into the view model's avatarEvents flow.
 */
package app.editprofile.avatar

suspend fun emitNull(viewModel: EditProfileViewModel) {
    viewModel.avatarEvents.emit(null)
}
