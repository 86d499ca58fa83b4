/*
 * Holds the pick tab's list state as three state flows, each exposed read-only for the fragment's
 * collectors. Starting the view model loads today's creators, and each emitted list goes to
 * showCreators, which fills these flows.
 */
package search.pick3rd

import app.search.pick2.SearchPickAdapter
import app.viewmodel.BaseAppViewModel
import auth.AuthLocalRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import launcher.launchLoad
import usecase.GetTodayCreators
import java.util.Objects

class PickViewModel(
    authLocalRepo: AuthLocalRepo,
    private val getTodayCreators: GetTodayCreators,
) : BaseAppViewModel(0) {
    /**
     * Starts with the default picks, while the loading and empty lists start with nothing.
     */
    internal val items = MutableStateFlow<List<Any>>(SearchPickAdapter.defaultItems())
    val itemsFlow = items.asStateFlow()
    internal val loading = MutableStateFlow<List<Any>>(emptyList())
    val loadingFlow = loading.asStateFlow()
    internal val empty = MutableStateFlow<List<Any>>(emptyList())
    val emptyFlow = empty.asStateFlow()

    override fun onStart() {
        loadTodayCreators()
    }

    internal fun loadTodayCreators() {
        launchLoad {
            getTodayCreators(Unit)
                .onStart { }
                .catch { error -> handleResult(error) }
                .onCompletion { }
                .collect { creators -> showCreators(creators) }
        }
    }

    /**
     * Receives errors caught from the creator flow and only checks that the value is non-null.
     */
    override suspend fun handleResult(result: Any) {
        Objects.requireNonNull(result)
    }
}
