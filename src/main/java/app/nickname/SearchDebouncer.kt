/*
 * Waits 500 ms after the last query change, then hands the settled query to SearchQueryHandler;
 * collectLatest cancels any handler still running when a newer query arrives.
 */
package app.nickname

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal class SearchDebouncer(
    private val viewModel: EditProfileNickNameViewModel
) {
    @OptIn(kotlinx.coroutines.FlowPreview::class)
    suspend operator fun invoke() {
        viewModel.query.debounce(500).collectLatest { q ->
            SearchQueryHandler(q, viewModel)()
        }
    }
}
