package app.search.browser

import io.ixteto.core.data.model.Keyword
import kotlinx.coroutines.flow.FlowCollector
import q9.CoroutineLauncher

/** Shows each list of recommended keywords through [KeywordListMapper], in its own coroutine. */
class CollectorStep(private val viewModel: SearchViewModel, val kind: Int) : FlowCollector<List<Keyword>> {
    override suspend fun emit(value: List<Keyword>) {
        CoroutineLauncher.launch(viewModel, KeywordListMapper(viewModel, value))
    }
}
