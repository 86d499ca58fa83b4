/*
 * Saves a new introduction: the use case's flow is wrapped with loading display and error
 * handling, and each emitted value posts OnUpdatedIntroduce carrying the saved text.
 */
package profile.introduce

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Updates the profile introduction through the view model's use case.
 */
class IntroduceSaveCoroutine(
    private val viewModel: IntroduceViewModel,
    private val introduce: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Because onCompletion precedes catch, loading is hidden on failure too, and a failure
        // goes to handleError without posting.
        viewModel.updateProfileIntroduceUseCase(introduce)
            .onStart { viewModel.showLoading() }
            .onCompletion { viewModel.hideLoading() }
            .catch { viewModel.handleError(it) }
            .collect { viewModel.post(OnUpdatedIntroduce(introduce)) }
    }
}
