/*
 * Reacts to each booster-state value by playing the booster Lottie animation on the fragment's
 * boosterAnimation view, then showing that view for a non-null triple and hiding it for null.
 */
package app.feed.videolist

import android.view.View
import io.ixteto.th.R
import io.ixteto.ui.v2.feed.other_video_list.VideoListFragment
import io.ixteto.ui.v2.feed.other_video_list.boosterAnimation
import kotlin.Triple
import ow.LottieAnimations

class BoosterAnimationUpdater(private val fragment: VideoListFragment): suspend (Triple<*, *, *>?) -> Unit {
    override suspend fun invoke(value: Triple<*, *, *>?) {
        val view = fragment.binding!!.boosterAnimation
        LottieAnimations.playRaw(view, R.raw.booster)
        fragment.binding!!.boosterAnimation.visibility = if (value != null) View.VISIBLE else View.GONE
    }

}
