package androidx.databinding

import app.feed.likedprofiles.LikedProfilesViewModel
import io.ixteto.core.data.model.FollowEntity
import kotlinx.coroutines.flow.FlowCollector
import app.camera.SegmentMarksUpdate
import io.ixteto.ui.ve.camera.main.VECameraActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The app's flow collectors that R8 grouped as one class switching on [kind] (it is not the data
 * binding library's): 1 applies a follow change to the liked-profiles list, 17 hands the AR sheet's
 * loaded effects to its view model, 18 redraws the camera's record ring for its recorded clips.
 */
class r_2(private val owner: Any?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The camera's recorded clips: the record ring's marks are redrawn for them.
            18 -> coroutineScope {
                @Suppress("UNCHECKED_CAST")
                (SegmentMarksUpdate(owner as VECameraActivity, value as List<*>, null) as suspend CoroutineScope.() -> Unit)(this)
            }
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
