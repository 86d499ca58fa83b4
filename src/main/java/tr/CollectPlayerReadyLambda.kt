package tr

import io.ixteto.ui.ve.upload.main.UploadActivity
import kotlinx.coroutines.flow.collectLatest

/** Collects the player-ready state of the upload screen and updates the views for it. */
class CollectPlayerReadyLambda(
    @JvmField val activity: UploadActivity,
    continuation: kotlin.coroutines.Continuation<Any?>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Each emitted value is handled by PreviewVisibilityLambda; a newer value cancels the
        // handling of the previous one.
        activity.editorViewModel.isLoading.collectLatest(PreviewVisibilityLambda(activity, null))
    }
}
