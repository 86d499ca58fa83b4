package counts

import adapters.ViewBindingAdapters
import androidx.appcompat.widget.AppCompatTextView

/**
 * Binding adapters that the generated bindings call under this name: each does what the adapter
 * of the same purpose in adapters.ViewBindingAdapters or imaging.ImageLoader does.
 */
object CountBindingAdapters {
    @JvmStatic
    fun bindPostCount(view: AppCompatTextView, count: Int?) = app.ui.ViewBindingAdapters.setPostsText(view, count)

    @JvmStatic
    fun bindFollowingCount(view: AppCompatTextView, count: Int?) = app.ui.ViewBindingAdapters.setFollowingText(view, count)

    @JvmStatic
    fun bindFollowerCount(view: AppCompatTextView, count: Int?) = app.ui.ViewBindingAdapters.setFollowersText(view, count)
}
