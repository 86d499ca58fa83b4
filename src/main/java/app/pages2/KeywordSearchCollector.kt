package app.pages2

import feed.ViewModelAction
import app.login.phone.ProfileFlowOperator
import kotlinx.coroutines.CoroutineScope
import oz.t_2
import oz.v_2
import oz.x_2

class KeywordSearchCollector(private val viewModel: SearchViewModel,private val keyword: String): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val results = viewModel.getAllSearchResultUseCase.invoke(keyword)
        // The search results are wrapped in stages, each feeding the next, before a single
        // collector submits them.
        val started = v_2(SearchFlowAction(2, null), results)
        val observed = x_2(started, ViewModelAction(null, viewModel, 16))
        val guarded = t_2(observed, ProfileFlowOperator(6, null))
        // The keyword is passed twice and the view model twice, as the collector's constructor
        // takes them.
        guarded.collect(SearchResultCollector(viewModel, viewModel, keyword, keyword))
    }
}
