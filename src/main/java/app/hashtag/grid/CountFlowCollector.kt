package app.hashtag.grid

import app.search.browser.ErrorLogLambda
import app.login.phone.ProfileFlowOperator

/**
 * Fetches the hashtag itself by its id; errors are only logged and are not shown to the user, and
 * results are stored by HashTagSaveResultCollector.
 */
class CountFlowCollector(presenter: HashTagViewModel) {
    suspend fun collect() {
        return oz.t_2(
            oz.x_2(
                oz.v_2(
                    HashTagEmptyFlowCoroutine(2, null),
                    presenter.depHashTagByIdUseCase.Q(presenter.currentPage2)
                ),
                ErrorLogLambda(11, null)
            ),
            ProfileFlowOperator(24, null)
        ).collect(
            HashTagSaveResultCollector(presenter)
        )
    }

    val presenter = presenter
}
