package app.helpers

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.SocialEvent
import com.bumptech.glide.NavigationHelpers
import lz.f0_2
import app.prefs2.AuthLocalRepo
import org.koin.android.ext.android.get
import extensions.applyDecoration
import io.ixteto.ui.v2.videogrid.profile.follow.ProfileFollowActivity

/** The profile screens' helpers that R8 merged into one class. */
object LazyValues {

    /**
     * Opens the follower list of [profileId] ([nickname] as its title), or its following list when
     * [isFollowingTab].
     */
    @JvmStatic
    fun openEdit(fragment: Fragment, profileId: Int, nickname: String, isFollowingTab: Boolean) {
        val intent = Intent(fragment.requireContext(), ProfileFollowActivity::class.java)
            .putExtra("PROFILE_ID", profileId)
            .putExtra("NICK_NAME", nickname)
            .putExtra("IS_FOLLOWING_TAB", isFollowingTab)
        fragment.startActivity(intent)
    }

    /** Opens the profile of [profileId], the author of the video [feedId] that the list shows. */
    @JvmStatic
    fun openProfile(feedId: Int, profileId: Int, fragment: Fragment) = NavigationHelpers.openProfile(fragment, profileId)

    /** Logs a tap of the list opened from the screen [kind] on the video [feedId], with the page it came from. */
    @JvmStatic
    fun trackClick(kind: String, fragment: Fragment, page: String, feedId: Int) =
        f0_2.trackEvent(SocialEvent(kind, fragment.get<AuthLocalRepo>().cachingProfileId, mapOf("page" to page, "feed_id" to feedId)))

    /** An analytics value: the level name, or null when there is none. */
    @JvmStatic
    fun getNameOrNull(level: String?): String? = level?.takeIf { it.isNotBlank() }

    /** An analytics value: the creator type, or null when there is none. */
    @JvmStatic
    fun getTypeOrNull(type: String?): String? = type?.takeIf { it.isNotBlank() }

    /** Adds [decoration] to the list (the search tabs' spacing). */
    @JvmStatic
    fun setItemDecoration(recyclerView: RecyclerView, decoration: RecyclerView.ItemDecoration) =
        recyclerView.applyDecoration(decoration)

    /** Adds [info] to the camera's recorded clips (SaveVideoInfo). */
    @JvmStatic
    fun appendVideoInfo(clips: kotlinx.coroutines.flow.MutableStateFlow<List<io.ixteto.lib.model.VideoInfo>>, info: io.ixteto.lib.model.VideoInfo) {
        clips.value = clips.value + info
    }

    /** [items] with each one that [predicate] holds for replaced by [transform]'s result ([app.util.mapWhere]). */
    @JvmStatic
    fun <T> mapIf(items: Iterable<T>, transform: (T) -> T, predicate: (T) -> Any?): List<T> =
        items.map { if (predicate(it) == true) transform(it) else it }
}
