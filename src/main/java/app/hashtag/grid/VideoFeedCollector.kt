package app.hashtag.grid

import kotlinx.coroutines.CoroutineScope
import app.login.phone.ProfileFlowOperator
import feed.ErrorHandlingContinuation
import app.paging.HashTagPageParam

/**
 * Loads one page of videos for the current hashtag and page number, sends errors to the view
 * model, and hands each result to HashTagResultCollector.
 */
class VideoFeedCollector(presenter: HashTagViewModel) {
    suspend fun CoroutineScope.collect() {
        val viewModel = presenter
        return oz.t_2(
            oz.x_2(
                oz.v_2(
                HashTagLoadCoroutine(
                    presenter,
                    null
                ),
                    presenter.depFeedsByHashTagIdUseCase.Q(HashTagPageParam(presenter.currentPage2, presenter.pageNo))
                ),
                ErrorHandlingContinuation(null, presenter, 24)
            ),
            ProfileFlowOperator(23, null)
        ).collect(
            HashTagResultCollector(
                viewModel,
                this,
                viewModel
            )
        )
    }

    val presenter = presenter
}
