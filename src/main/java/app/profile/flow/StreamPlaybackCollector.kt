package app.profile.flow

import app.loading.OnCompletionLambda
import app.loading.OnStartLambda
import app.nickname.ErrorCatchLambda
import app.profile.follow.VisibilityParamsC
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Runs the follow-profile use case of [ProfileFollowViewModel] for [selectedId] and collects its result,
 * showing loading while it runs and reporting errors to the view model.
 */
internal class StreamPlaybackCollector(
    private val owner: ProfileFollowViewModel,
    private val selectedId: Int,
    private val isFollow:Boolean
) {
    suspend operator fun invoke() {
        // The one handler serves both the catch step and the result collector, so both report
        // errors the same way.
        val errorHandler = ErrorHandler(owner, 0)
        // Loading is shown on start and hidden on completion, which also runs after a caught
        // error, so the indicator is cleared either way.
        owner.deleteFollowProfileUseCase.Q(VisibilityParamsC(selectedId, isFollow))
            .onStart(
                OnStartLambda(LoadingStateAction(owner, 0))
            )
            .catch(
                ErrorCatchLambda(errorHandler, 7)
            ).onCompletion(
                OnCompletionLambda(LoadingStateAction(owner, 1), 0)
            ).collect(ResultCollector(errorHandler))
    }
}
