package app.profile3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Run for each profile that the personal profile screen receives (ProfileSelectCoroutine): tells the
 * screen to load the avatar again, from the freshly stored thumbnail or the profile's.
 */
class ProfileThumbnailUpdater(
    private val viewModel: PersonalProfileViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sendEffect(LoadProfileAvatarEvent.INSTANCE)
}
