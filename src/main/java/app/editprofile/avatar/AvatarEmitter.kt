/*
 * Pushes the given avatar string into the view model's avatarEvents flow.
 */
package app.editprofile.avatar

suspend fun emitAvatar(viewModel: EditProfileViewModel, avatar: String) {
    viewModel.avatarEvents.emit(avatar)
}
