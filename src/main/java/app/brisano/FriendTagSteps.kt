package app.brisano

import app.events2.NotFoundSearchData
import app.events2.ProfileSearchData
import flowutils.FlowCollectors
import io.ixteto.core.data.model.Profile
import io.ixteto.ui.ve.upload.brisano.UploadBrisaNoActivity
import kotlinx.coroutines.CoroutineScope

/*
 * The friend-tag screen's collectors and its view model's result steps, in the form the screen's
 * Java steps build them (R8's continuation last).
 */

/** The tagged friends' rows go to the tag list (ApplyFriendTagsContinuation). */
class ObserveTagsContinuation(private val activity: UploadBrisaNoActivity, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = FlowCollectors.collectEach(
        activity.viewModel.searchResultsFlow, ApplyFriendTagsContinuation(activity, null) as suspend (List<*>) -> Unit
    )
}

/** The profile search's rows go to the search list (UpdateFriendTagsContinuation). */
class ObserveSuggestionsContinuation(private val activity: UploadBrisaNoActivity, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = FlowCollectors.collectEach(
        activity.viewModel.itemsFlow, UpdateFriendTagsContinuation(activity, null) as suspend (List<*>) -> Unit
    )
}

/** Each new choice of friends becomes the tag rows. */
class CollectSelectedProfilesContinuation(private val activity: UploadBrisaNoActivity, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.collectFlowJob()
    }
}

/** The search found nothing (or failed): its list shows the not-found row. */
class EmitEmptyTagsContinuation(private val viewModel: UploadBrisaNoViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.itemsFlow.value = listOf(NotFoundSearchData())
    }
}

/** The profiles found become the search list's rows. */
class MapProfilesToItemsContinuation(
    private val viewModel: UploadBrisaNoViewModel,
    private val profiles: List<*>,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.itemsFlow.value = profiles.mapIndexed { index, profile -> ProfileSearchData(index.toString(), profile as Profile) }
    }
}
