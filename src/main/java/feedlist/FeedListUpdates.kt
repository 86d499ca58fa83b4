package feedlist

import io.ixteto.core.data.model.feed.FeedEntity
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * A feed list's state brought up to date with a change made elsewhere in the app. Each update
 * emits a new list with new copies of the changed feeds, so that collectors see the change; a
 * list that is not loaded yet (null) stays as it is.
 */

private inline fun MutableStateFlow<List<FeedEntity>?>.update(change: (FeedEntity) -> FeedEntity?) {
    val feeds = value ?: return
    value = feeds.mapNotNull(change)
}

/** Blocks (true) or unblocks (false) the feed with [feedId]. */
fun setFeedFlag(state: MutableStateFlow<List<FeedEntity>?>, feedId: Int, isBlocked: Boolean) =
    state.update { if (it.id == feedId) it.copy(isBlocked = isBlocked) else it }

/** The follow state of the profile [profileId] on each of its feeds. */
fun setFollowState(state: MutableStateFlow<List<FeedEntity>?>, profileId: Int, isRequest: Boolean, isAccept: Boolean) =
    state.update {
        if (it.profile.id == profileId) it.copy(profile = it.profile.copy(isFollowing = isAccept, isFollowingRequest = isRequest)) else it
    }

/** The user chose to see the sensitive feed [feedId]: it plays like any other. */
fun setSensitive(state: MutableStateFlow<List<FeedEntity>?>, feedId: Int) =
    state.update { if (it.id == feedId) it.copy(isSensitiveLocal = false) else it }

/** A like (true) or unlike (false) of the feed [feedId], with its like count. */
fun setLiked(state: MutableStateFlow<List<FeedEntity>?>, feedId: Int, isLike: Boolean) =
    state.update {
        if (it.id != feedId || it.isLike == isLike) it
        else it.copy(isLike = isLike, likeCount = maxOf(0, it.likeCount + if (isLike) 1 else -1))
    }

/** The reply count of the feed [feedId] changed by [replyCount] (a posted reply adds one, a deleted thread takes its replies away). */
fun setReplyCount(state: MutableStateFlow<List<FeedEntity>?>, feedId: Int, replyCount: Int) =
    state.update { if (it.id == feedId) it.copy(replyCount = it.replyCount + replyCount) else it }

/** The new copy of a feed replaces the old one. */
fun replaceFeed(state: MutableStateFlow<List<FeedEntity>?>, entity: FeedEntity) =
    state.update { if (it.id == entity.id) entity else it }

/** The deleted feed [feedId] leaves the list. */
fun removeFeed(state: MutableStateFlow<List<FeedEntity>?>, feedId: Int) =
    state.update { if (it.id == feedId) null else it }

/** The sensitive feeds are covered while the user's feed option asks first ([ask]). */
fun setSensitiveCover(state: MutableStateFlow<List<FeedEntity>?>, ask: Boolean) =
    state.update { if (it.isSensitive) it.copy(isSensitiveLocal = ask) else it }
