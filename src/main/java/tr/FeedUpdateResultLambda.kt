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
    continuation: kotlin.coroutines.Continuation?,
    @JvmField val repository: UploadRepository,
    @JvmField val entity: FeedEntity,
    @JvmField val text: String?,
    @JvmField val firstOption: Boolean,
    @JvmField val secondOption: Boolean
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation), kotlin.jvm.functions.Function2 {

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation?): kotlin.coroutines.Continuation {
        return FeedUpdateResultLambda(result, completion, repository, entity, text, firstOption, secondOption)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val lambda = create(scope, completion as kotlin.coroutines.Continuation) as FeedUpdateResultLambda
        val unit = Unit
        lambda.invokeSuspend(unit)
        return unit
    }

    override fun invokeSuspend(value: Any?): Any? {
        sb.m_2.b0(value)
        // Only a Success whose data is a Boolean is accepted; any other result throws
        // ClassCastException here.
        val booleanValue = (result as BaseResult.Success<*>).data as Boolean
        val repository = this.repository
        val hashtags = repository.hashtagNamesState.value as List<*>?
        val list = hashtags ?: lw.c0_2.a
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
        return Unit
    }
}
