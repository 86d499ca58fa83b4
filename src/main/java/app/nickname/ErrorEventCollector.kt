package app.nickname

import io.ixteto.ui.v2.editprofile.nickname.EditProfileNickNameActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ErrorEventCollector(
    private val activity: EditProfileNickNameActivity,
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java launcher builds it in (the continuation is unused). */
    constructor(activity: EditProfileNickNameActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest drops an unfinished error display when a newer error arrives.
        activity.viewModel.errorEventFlow.collectLatest(VisibleLambda(activity, null))
    }
}
