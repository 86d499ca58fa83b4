package app.injection

import android.widget.FrameLayout
import androidx.core.view.WindowInsetsControllerCompat
import app.binding.PhotoPreviewBinding
import io.ixteto.util.transition.BackgroundTransitionView

// The photo preview's system bar steps, under the names R8 left for WindowInsetsControllerCompat's
// members in PhotoFragment (TouchHelper = the controller, its target = the implementation).

/** The controller that does the work (the compat class hands each call to its implementation). */
internal val WindowInsetsControllerCompat.target: WindowInsetsControllerCompat get() = this

/** Hidden system bars come back for a moment on a swipe from the screen's edge. */
internal fun WindowInsetsControllerCompat.enableSwipeToShow() {
    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}

// The preview binding's views and values under the names PhotoFragment gives them.

/** The backdrop that fades in behind the photo. */
internal val PhotoPreviewBinding.background: BackgroundTransitionView get() = transitionView

/** The frame the photo moves and scales in. */
internal val PhotoPreviewBinding.photoViewGroup: FrameLayout get() = photoFrame

/** The sender's avatar, shown in the round image. */
internal fun PhotoPreviewBinding.setAvatar(avatar: String) {
    mImageUrl = avatar
    invalidateAll()
}

/** The sender's nickname, shown as the caption (the binding's title; its setter is setImageUrl). */
internal fun PhotoPreviewBinding.setNickname(nickname: String) = setImageUrl(nickname)

/** Whether a user is signed in (the app view model's check, under the name PhotoFragment calls). */
internal fun feed.AppViewModel.isLoggedIn2(): Boolean = isLoggedIn()
