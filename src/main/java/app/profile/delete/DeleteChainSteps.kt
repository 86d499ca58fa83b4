package app.profile.delete

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The profile deletion's steps as its decompiled lambdas launch them (ProfileFilterCont,
 * ProfileCacheSaveAction, ProfileRefreshAction): each runs one step of the view model's chain.
 */

/** The account's other profiles are known: the screen's profile is deleted. */
class FilteredProfilesAction(
    private val viewModel: DeleteAccountViewModel,
    private val otherProfiles: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DeleteAccountJob(viewModel, otherProfiles)()
}

/** No profile is left: the user is logged out and continues anonymously. */
class ProfileRefreshLoadAction(
    private val viewModel: DeleteAccountViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DeleteAccountSecondStepJob(viewModel)()
}

/** Another profile was taken up: the deletion ends with it. */
class ProfileAuthSelectAction(
    private val viewModel: DeleteAccountViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DeleteAccountThirdStepJob(viewModel)()
}
