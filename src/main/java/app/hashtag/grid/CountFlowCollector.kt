/*
 * Runs the hashtag lookup for the presenter's currentPage2 and passes each emitted value to a
 * HashTagSaveResultCollector bound to the same presenter.
 */
package app.hashtag.grid

import app.search.browser.ErrorLogLambda
import app.login.phone.ProfileFlowOperator
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class CountFlowCollector(presenter: HashTagViewModel) {
    suspend fun collect() {
        return presenter.depHashTagByIdUseCase.invoke(presenter.currentPage2)
            .onStart { }
            .catch { it.printStackTrace() }
            .onCompletion(ProfileFlowOperator(24, null)).collect(
            HashTagSaveResultCollector(presenter)
        )
    }

    val presenter = presenter
}
