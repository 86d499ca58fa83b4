package format

import adapters.ViewBindingAdapters
import androidx.appcompat.widget.AppCompatTextView

/**
 * Binding adapters that the generated bindings call under this name: each does what the adapter
 * of the same purpose in adapters.ViewBindingAdapters or imaging.ImageLoader does.
 */
object CountBinder {
    // The personal profile header's counts (ProfileBinding3): its BR 67 variable is the follower count, BR 68 the
    // following count.
    @JvmStatic
    fun setLevelText(view: AppCompatTextView, level: Int?) = app.ui.ViewBindingAdapters.setFollowersText(view, level)

    @JvmStatic
    fun setFollowerCountText(view: AppCompatTextView, count: Int?) = app.ui.ViewBindingAdapters.setFollowingText(view, count)

    @JvmStatic
    fun setPostCountText(view: AppCompatTextView, count: Int?) = app.ui.ViewBindingAdapters.setPostsText(view, count)
}
