package app.home

import android.view.View
import app.binding.HomeBase
import com.bumptech.glide.ViewHelpers
import kotlinx.coroutines.delay

/** When [isVisible], shows the guide overlay, waits five seconds and then hands a [DismissLambda] to the guide view. */
suspend fun HomeNavFragment.visibilityCoroutine(isVisible: Boolean) {
    // A false value returns at once and leaves the overlay's visibility as it was.
    if (!isVisible) return
    (requireBinding() as HomeBase).holder.root.visibility = View.VISIBLE
    delay(5000L)
    // Kind 1 makes DismissLambda hide the onboarding overlay.
    ViewHelpers.setOnSingleClickListener((requireBinding() as HomeBase).holder.guideView, 0L, DismissLambda(this, 1), 3)
}
