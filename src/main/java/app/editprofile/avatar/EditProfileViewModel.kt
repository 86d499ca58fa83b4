package app.editprofile.avatar

import android.net.Uri
import q9.launch
import app.profile.follow.DeleteAvatarAction
import app.profile.follow.UploadAvatarFlow as UploadAvatarAction
import app.profile.ProfileEditViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EditProfileViewModel(
    val uploadAvatarUseCase: UploadAvatarAction,
    val removeAvatarUseCase: DeleteAvatarAction
) : ProfileEditViewModel<AvatarAction, Any?>() {
    
    var uploadInProgress = false
    /**
     * replay = 1 keeps the last pending avatar uri, which peekPendingUri reads back; a null entry
     * marks a cleared avatar.
     */
    val avatarEvents: MutableSharedFlow<String?> = MutableSharedFlow(replay = 1)
    val avatarEventFlow: SharedFlow<String?> = avatarEvents.asSharedFlow()

    override suspend fun handleAction(action: AvatarAction) {
        when (action) {
            is CachedAvatar -> {
                launch { emitAvatar(this@EditProfileViewModel, action.avatar) }
            }

            is DeleteCacheAvatar -> {
                launch {
                    emitNull(this@EditProfileViewModel)
                }
            }

            is UploadAvatar -> {
                // Upload user's avatar
                val uri = try {
                    peekPendingUri()?.let(Uri::parse)
                } catch (e: Exception) {
                    null
                } ?: return
                launch { AvatarUriLoader(this@EditProfileViewModel, uri).load() }
            }

            is DeleteAvatar -> {
                // Delete user's avatar
                launch { collectUserFlow(this@EditProfileViewModel) }
            }
        }
    }

    // First replayed avatar uri, or null when nothing has been cached yet
    fun peekPendingUri(): String? {
        val list = avatarEvents.replayCache
        return list.getOrNull(0)
    }

    /** The avatar request is over (ProfileCompleteJob, the flows' onCompletion): the loading ends. */
    fun complete() = hideLoading()

    /** The avatar picked on this screen and not saved yet, or null when there is none. */
    fun getEditedAvatarUrl(): String? = peekPendingUri()
}
