package app.feed.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feed.more.FeedMoreBottomSheet
import app.profile.flow.ProfileFollowFragment
import app.analytics3.FeedViewEvent
import app.prefs2.AuthLocalRepoImpl
import event.ProfileUnfollowEvent
import profile.RefuseFollow as FollowItemAction
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment
import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
/* Left out with the code below that uses them:
import search.pick.SearchBannerAdapter
*/
import lz.f0_2

class MixedClickHandler(
    private val value: Int,
    private val mode: Int,
    private val target: Any?,
) : (Any?) -> Any? {

    /**
     * Builds mode 0, so the target is read as the extra bundle copied into the intent.
     */
    constructor(value: Int, extras: Bundle?) : this(value, 0, extras)

    /**
     * Mode decides both the type the argument is cast to and what the target must be; a mismatched
     * pair throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? =
        when (mode) {
            0, 3 -> applyNavigationExtras(arg as Intent)
            1, 4 -> onDialogClick(arg as DialogInterface)
            /* Left out: mode 2, which nothing in the tree builds (its one caller, the feed's more sheet, builds mode 1), naming classes and members the tree does not hold.
            2 -> {
                arg as View
                val adapter = target as SearchBannerAdapter
                val listener = adapter.listener
                // getOrNull makes an out-of-range index a no-op instead of a crash.
                val banner = adapter.banners.getOrNull(value)
                val fragment = listener as SearchPick1stFragment
                if (banner != null) {
                    com.bumptech.glide.NavigationHelpers.openDeepLink(fragment, banner.linkUrl)
                    val viewModel = fragment.viewModel
                    f0_2.trackEvent(
                        ProfileUnfollowEvent(
                            (viewModel.authRepository as AuthLocalRepoImpl).cachingProfileId,
                            banner.id,
                            banner.clickTrackingCode
                        )
                    )
                }
                // Mode 2 always returns Unit whether or not a banner was found.
                Unit
            }
            */
            else -> {
                // True only for the first and the last item of the list.
                val child = arg as View
                target as RecyclerView
                // A negative position becomes -1, so a detached child never matches the first or
                // last index.
                val position = (target as RecyclerView).getChildAdapterPosition(child).takeIf { it >= 0 } ?: -1
                // Here value is the item count; with count 5, positions 0 and 4 match.
                position == 0 || position == value - 1
            }
        }

    fun onDialogClick(dialog: DialogInterface) {
        when (mode) {
            1 -> {
                with(target as FeedMoreBottomSheet) {
                    feed2?.let { entity ->
                        val feedId = entity.id
                        val profileId = userIdLazy.currentUserId()
                        // The event is logged only when the sheet holds a feed, but report and
                        // onInitData below run either way.
                        val event = FeedViewEvent(arrayOf(0), "my_uploaded_feed_delete")
                        event.params = buildMap<String, Any> {
                            put("profile_id", profileId)
                            put("feed_id", feedId)
                            // A formatting failure only drops delete_date; the event is still
                            // logged without it.
                            runCatching {
                                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                                // The date is taken in UTC, so near midnight it can differ from
                                // the local day.
                                format.timeZone = TimeZone.getTimeZone("UTC")
                                format.format(Date(System.currentTimeMillis()))
                            }.getOrNull()?.let { put("delete_date", it) }
                        }
                        f0_2.trackEvent(event)
                    }
                    report(value, "feed_more_delete")
                    onInitData()
                }
            }
            else -> {
                (target as ProfileFollowFragment).viewModel.onAction(FollowItemAction(value))
            }
        }
    }

    fun applyNavigationExtras(intent: Intent) {
        when (mode) {
            0 -> {
                intent.putExtra("navigate_value", value)
                (target as Bundle?)?.let(intent::putExtras)
            }
            // The hashtag grid's video click: the list links to the grid's scope and shows the hashtag's videos.
            else ->
                (target as HashTagVideoGridActivity).also {
                    intent.putExtra("scope_id", it.scopeId)
                    intent.putExtra("position", value)
                    // "named" carries the same scope id as "scope_id".
                    intent.putExtra("named", it.scopeId)
                    intent.putExtra("hashtag_id", it.viewModel.hashtagId)
                }
        }
    }

}
