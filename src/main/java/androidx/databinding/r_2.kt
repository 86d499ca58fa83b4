package androidx.databinding

import app.feed.likedprofiles.LikedProfilesViewModel
import io.ixteto.core.data.model.FollowEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The app's flow collectors that R8 grouped as one class switching on [kind] (it is not the data
 * binding library's): 1 applies a follow change to the liked-profiles list, 17 hands the AR sheet's
 * loaded effects to its view model.
 */
class r_2(private val owner: Any?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            17 -> {
                @Suppress("UNCHECKED_CAST")
                (owner as ar.ArSoundViewModel).setSounds(value as List<ar.ArEffectItem>)
            }
            1 -> {
                val viewModel = owner as LikedProfilesViewModel
                val entity = value as FollowEntity
                viewModel.feedLikedProfilesFlow.emit(viewModel.feedLikedProfilesFlow.value.map {
                    if (it != null && it.id == entity.profileId) {
                        it.copy(isFollowing = entity.isAccept, isFollowingRequest = entity.isRequest)
                    } else {
                        it
                    }
                })
            }
        }
    }
}
