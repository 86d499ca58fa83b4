/*
 * Turns each list of inbox entities from the view model's selected-profile source into adapter
 * rows and publishes them on the inbox flow. It then starts a profile load for each sender that is
 * not held in a usable state. Each row is built by the mapper for its push type, using the cached
 * sender profile. Unknown types and follow requests that are already accepted produce no row.
 */
package inbox2

import app.flow.collectEach
import app.flowutil.toFlow
import app.inbox2.InboxEntity
import app.util2.launchInScopeFirst
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel

class InboxItemsObserver(private val viewModel: BaseInboxViewModel) {
    suspend operator fun invoke() {
        viewModel.selectedProfileFlow
            .toFlow()
            .collectEach { items: List<InboxEntity> ->
                val mappedItems = items.mapIndexedNotNull { index, item ->
                    val profile = viewModel.profileCache[item.senderProfileId]

                    // The index given to each mapper is the entity's position in the incoming
                    // list, counted before nulls are dropped, so dropped entries leave gaps. For
                    // example, if item 1 yields null, item 2 still gets index 2.
                    when (item.pushType) {
                        "CELPICK_VOTE_CANDIDATE" -> item.toVoteCandidate(index, profile)
                        "CELPICK_WINNER" -> item.toVoteWinner(index, profile)
                        "CELPICK_VOTE_RESULT" -> item.toVoteResult(index)

                        "TODAY_CREATOR_CANDIDATE" -> item.toTodayCeleb(index, profile)
                        "TODAY_CREATOR" -> item.toTodayCeleb(index, profile)
                        "CREATOR_REVIEW_NOTIFICATION" -> item.toCreatorReview(index)

                        "QNA" -> item.toQNA(index)

                        "FOLLOWING_REQ" -> {
                            // A follow request already flagged "Y" gets no row.
                            if (item.isAcceptFollowRequest == "Y") {
                                null
                            } else {
                                item.toRequestAdapterData(index, profile)
                            }
                        }
                        "FOLLOWING" -> item.toFollowAdapterData(index, profile)
                        "FOLLOWING_ACCEPT" -> item.toFollowAdapterData(index, profile)

                        "FEED_UPLOAD" -> item.toPostAdapterData(index, profile)

                        "FEED_MENTION" -> item.toPostAdapterData(index, profile)
                        "REPLY_MENTION" -> item.toPostAdapterData(index, profile)

                        "REPLY" -> item.toPostAdapterData(index, profile)
                        "REPLY_CHILD" -> item.toPostAdapterData(index, profile)
                        "REPLY_LIKE" -> item.toPostAdapterData(index, profile)

                        "FEED_LIKE" -> item.toPostAdapterData(index, profile)

                        else -> null
                    }
                }

                // Rows are emitted before any profile load starts, so this list is built from
                // whatever profileCache already holds for each sender.
                viewModel.inboxFlow.emit(mappedItems)

                // Load sender profiles that are not known yet or that failed before
                val uniqueIds = items.map { it.senderProfileId }.distinct()
                for (id in uniqueIds) {
                    val alreadyHasValidProfile = viewModel.profilesById.any {
                        it.key == id && it.value != FailedState.INSTANCE
                    }

                    if (!alreadyHasValidProfile) {
                        // The id is marked as loading before the fetch is launched. Since
                        // LoadingState is not FailedState, later emissions skip this id while its
                        // fetch is pending.
                        viewModel.profilesById[id] = LoadingState.INSTANCE

                        launchInScopeFirst(viewModel) { InboxRefreshCollector(id, viewModel)(this) }
                    }
                }
            }
    }
}
