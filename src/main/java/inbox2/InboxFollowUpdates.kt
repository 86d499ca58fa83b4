package inbox2

import feed.AppViewModel
import io.ixteto.core.data.model.FollowEntity
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map

/** The follow changes the inbox rows follow (the app view model's follow events). */
val AppViewModel.followUpdates: SharedFlow<FollowEntity> get() = followEvents

/**
 * The inbox's profile reloads (ProfileReloadObserver): a profile whose follow state changed
 * elsewhere in the app is fetched again, so the rows of that sender show it.
 */
class InboxProfileEvents(private val appViewModel: AppViewModel) {
    val reloadIds: Flow<Int> get() = appViewModel.followUpdates.map { it.profileId }
}

val BaseInboxViewModel.profileEvents: InboxProfileEvents get() = InboxProfileEvents(followRepository)
