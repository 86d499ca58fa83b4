package tr

import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.ui.ve.upload.thumbnail.model.UploadAccessType

/**
 * Applies the result of saving a post to the upload state. On success it continues with the
 * upload flow, otherwise it reports the failure.
 */
class FeedUpdateResultLambda(
    @JvmField val result: BaseResult<*>,
    continuation: kotlin.coroutines.Continuation<Any?>?,
    @JvmField val repository: UploadRepository,
    @JvmField val entity: FeedEntity,
    @JvmField val text: String?,
    @JvmField val firstOption: Boolean,
    @JvmField val secondOption: Boolean
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Only a Success whose data is a Boolean is accepted; any other result is treated
        // as a failure.
        val booleanValue = ((result as? BaseResult.Success<*>)?.data as? Boolean) ?: false
        val repository = this.repository
        val hashtags = repository.hashtagNamesState.value as List<*>?
        val list = hashtags ?: emptyList()
        val accessType = (repository.accessType.state.value as UploadAccessType).key
        // The trailing mask picks which arguments keep the entity's current values, so the zeros
        // and nulls listed need not overwrite fields.
        repository.populateFromFeed(
            FeedEntity.`copy$default`(
                entity, 0, accessType, text, null, null, null, 0, 0, 0, 0, 0, firstOption, secondOption, false,
                false, null, null, null, list, false, false, null, false, false, null, false, false, 133949433, null
            )
        )
        // All three flags are set before the repository is handed on, so later readers see the
        // publishing state.
        if (booleanValue) {
            repository.uploading = true
            repository.publishing = true
            repository.editing = true
            q9.CoroutineLauncher.launch(repository, ViewModelEventCollector(repository, null))
        } else {
            // A false result is reported with no cause attached.
            repository.handleUploadError(null)
        }
    }
}
