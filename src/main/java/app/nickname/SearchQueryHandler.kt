/*
 * Handles one debounced nickname query in this order: cancel the running search, report a match
 * with the current nickname, or launch a NickNameValidator and store its job.
 */
package app.nickname

import app.util2.CoroutineLauncher

internal class SearchQueryHandler(
    private val query: String?,
    private val viewModel: EditProfileNickNameViewModel
) {
    suspend operator fun invoke() {
        // The cancel runs before any check, so even a null query stops a previous validation.
        viewModel.search?.cancel()
        when {
            viewModel.nickname == query -> {
                viewModel.emitState(IsMatchCurrentNickName.INSTANCE)
            }
            query != null -> {
                viewModel.search = CoroutineLauncher.launchInScopeFirst(
                    viewModel,
                    NickNameValidator(viewModel, query)
                )
            }
        }
    }
}
