package app.brisano

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.ve.upload.brisano.UploadBrisaNoActivity
import kotlinx.coroutines.CoroutineScope

/** While the friend-tag screen is started: its tag and suggestion lists follow the view model. */
class CollectWhileStartedContinuation(
    private val activity: UploadBrisaNoActivity,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.repeatOnLifecycle(
        Lifecycle.State.STARTED,
        FriendTagsLaunchContinuation(activity, null) as suspend CoroutineScope.() -> Unit,
    )
}

/** While the friend-tag screen is resumed: the selected profiles follow the view model. */
class CollectWhileResumedContinuation(
    private val activity: UploadBrisaNoActivity,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.repeatOnLifecycle(
        Lifecycle.State.RESUMED,
        LoadFriendTagsContinuation(activity, null) as suspend CoroutineScope.() -> Unit,
    )
}
