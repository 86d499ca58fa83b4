/*
 * Passes each loading flag from the view model to EnabledLambda.
 */
package app.nickname

import io.ixteto.ui.v2.editprofile.nickname.EditProfileNickNameActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class LoadingStateCollector(
    private val activity: EditProfileNickNameActivity,
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java launcher builds it in (the continuation is unused). */
    constructor(activity: EditProfileNickNameActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the handler for an older flag once a newer one arrives, and the
        // replay delivers the last flag on each restart.
        activity.viewModel.loadingStateFlow.collectLatest(EnabledLambda(activity, null))
    }
}
