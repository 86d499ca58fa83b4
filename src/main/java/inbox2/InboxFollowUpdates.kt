package inbox2

import feed.AppViewModel
import io.ixteto.core.data.model.FollowEntity
import kotlinx.coroutines.flow.SharedFlow

/** The follow changes the inbox rows follow (the app view model's follow events). */
val AppViewModel.followUpdates: SharedFlow<FollowEntity> get() = followEvents
