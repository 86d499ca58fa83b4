package io.ixteto.ui.v2.feed.other_video_list

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.binding.ViewerPagerBinding
import app.feed.action.FeedViewModel
import app.feed2.FeedFragment
import app.player.VideoPlayer
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import feed.AppViewModel
import io.ixteto.th.R
import io.ixteto.util.customview.rolling.RollingView
import kotlinx.coroutines.flow.Flow
import app.prefs2.AuthLocalRepo
import app.video.list.VideoListActivity
import org.koin.android.ext.android.get

// The video list's views (layout_other_video) under the names the list reads them by.

val ViewerPagerBinding.viewPager: ViewPager2
    get() = pager

val ViewerPagerBinding.ivBack: View
    get() = closeIcon

val ViewerPagerBinding.counter: RollingView
    get() = rollingCounter

val ViewerPagerBinding.boosterAnimation: LottieAnimationView
    get() = root.findViewById(R.id.boosterAnimation)

val ViewerPagerBinding.viewPointsTouch: View
    get() = root.findViewById(R.id.viewPointsTouch)

val ViewerPagerBinding.tvReply: TextView
    get() = root.findViewById(R.id.tvReply)

val ViewerPagerBinding.tvUseSound: TextView
    get() = root.findViewById(R.id.tvUseSound)

fun ViewerPagerBinding.setShowUseSound(show: Boolean) {
    tvUseSound.visibility = if (show) View.VISIBLE else View.GONE
}

fun ViewerPagerBinding.setShowReply(show: Boolean) {
    tvReply.visibility = if (show) View.VISIBLE else View.GONE
}

/** The placeholder pages shown until the first videos arrive. */
fun ViewerPagerBinding.setShowShimmer(show: Boolean) {
    toolbar.root.visibility = if (show) View.VISIBLE else View.GONE
}

/** The post date of the video on screen (the profile's own lists show it). */
var ViewerPagerBinding.postDate: CharSequence?
    get() = subtitleText.text
    set(value) {
        subtitleText.text = value
    }

// What the list reads of its view model, its player and its pager.

/** The store of the signed cookie that the player sends with its requests. */
val FeedViewModel.feedRepository
    get() = cookieRepository

/** The view model's events (errors, loading), shown through the host screen. */
val FeedViewModel.events: Flow<*>
    get() = uiEvents

/** The app's state, which knows whether the points booster (the "to be celeb" period) runs. */
val VideoFeedFragment<*>.adClientProvider: AppViewModel
    get() = viewModel.appViewModel

fun AppViewModel.isBoosterEnabled(): Boolean = isToBeCeleb()

/** The booster ("to be celeb") period while it runs, else null: the list's booster animation shows meanwhile. */
val FeedViewModel.boosterState: Flow<Triple<Long, String, Boolean>?>
    get() = appViewModel.tobeCelebPeriod

/** The user's points balance (null when signed out), which the list's header counts up to. */
val FeedViewModel.links: Flow<String?>
    get() = appViewModel.balances

/** The list closes (it came back empty): its videos stop. */
fun VideoPlayer.onClose() = stopPlayback()

/** The signed-in user, as the list's analytics name them. */
class VideoListUser(val userId: Int)

val VideoListFragment.userComponent: VideoListUser
    get() = VideoListUser(get<AuthLocalRepo>().cachingProfileId)

/** What the list's click events tell: the screen that opened the list and the video on screen. */
class VideoListTracking(val kind: String, val feedId: Int)

val VideoListFragment.trackingArgs: VideoListTracking
    get() = VideoListTracking((activity as? VideoListActivity)?.getScreenName().orEmpty(), arguments?.getInt("id") ?: 0)

/** The pager's page callback (FeedFragment's). */
val FeedFragment<*>.pageChangeCallback
    get() = pagerAdapter

fun VideoPlayer.attachLifecycleOwner(owner: LifecycleOwner) = bindLifecycleOwner(owner)

/** The clock the post dates are measured against. */
object ServerClock {
    fun now(): Long = System.currentTimeMillis()
}

val VideoFeedFragment<*>.serverClock: ServerClock
    get() = ServerClock
