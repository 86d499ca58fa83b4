package search.main

import io.ixteto.ui.v2.search.main.SearchMainFragment
import kotlinx.coroutines.flow.collectLatest

class ObserveSwitcherCoroutine(private val fragment: SearchMainFragment) {
    suspend operator fun invoke() {
        // Each new keyword list launches a fresh bind in the fragment scope.
        fragment.viewModel.observableState.collectLatest { BindSwitcherReference(fragment).invoke(it) }
    }
}
