/*
 * Click listener for the video list screen whose action is fixed by the index given at
 * construction. Index 0 finishes the activity, 1 records a click with the fragment's tracking
 * args, and 2 opens the profile behind the playing entry. Any other index passes the playing
 * entry's sound to the fragment. Indices 2 and above read the entry at the feed list's playing
 * position.
 */
package app.feed.videolist

import android.view.View

import app.analytics3.SocialEvent
import app.helpers.LazyValues

import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.core.data.model.feed.SoundEntity
import io.ixteto.ui.v2.feed.other_video_list.VideoListFragment
import io.ixteto.ui.v2.feed.other_video_list.trackingArgs
import io.ixteto.ui.v2.feed.other_video_list.userComponent

class VideoListClickHandler(
        private val fragment: VideoListFragment,
        private val index: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (index) {
            0 -> {
                fragment.activity?.finish()
            }
            1 -> {
                LazyValues.trackClick(
                        fragment.trackingArgs.kind,
                        fragment,
                        "others",
                        fragment.trackingArgs.feedId
                )
            }
            // Any exception while reading the playing entry or tracking the event finishes the
            // activity instead of opening the profile.
            2 -> {
                try {
                    val entity: FeedEntity = fragment.feedList
                            .getEntity(fragment.feedList.playingPosition)

                    val postId: Int = entity.id
                    val userId: Int = entity.profile.id

                    lz.f0_2.trackEvent(
                            SocialEvent(fragment.userComponent.userId, 0, null)
                    )

                    LazyValues.openProfile(postId, userId, fragment)
                } catch (ignored: Exception) {
                    fragment.activity?.finish()
                }
            }
            else -> {
                // A null sound does nothing; an exception while reading the entry finishes the
                // activity.
                try {
                    val sound: SoundEntity? = fragment.feedList
                            .getEntity(fragment.feedList.playingPosition).sound

                    if (sound != null) {
                        fragment.onSoundSelected(sound)
                    }
                } catch (ignored: Exception) {
                    fragment.activity?.finish()
                }
            }
        }
    }
}
