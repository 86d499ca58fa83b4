/*
 * Gets a Boolean flow from the view model's pagerEvents and dispatches ShowOnBoardingState for
 * each true value; false values do nothing.
 */
package search.main

import app.login.phone.ProfileFlowOperator
import app.search.browser.ErrorLogLambda
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

suspend fun refreshPager(fragment: SearchMainViewModel) {
    val events = fragment.pagerEvents
    val select = events.invoke(Unit) as kotlinx.coroutines.flow.Flow<Boolean>
    val l = select.onStart(OnBoardingIdleLambda(2, null) as suspend kotlinx.coroutines.flow.FlowCollector<Boolean>.() -> Unit)
    // Upstream errors are swallowed here, so the collection simply ends instead of throwing into
    // the caller.
    val m = l.catch { }
    val filter = m.onCompletion(ProfileFlowOperator(10, null))

    filter.collect { if (it) fragment.dispatch(ShowOnBoardingState.INSTANCE) }
}

/** Checks whether the search on-boarding is to be shown ([refreshPager]). */
class PagerRefreshCollector(private val viewModel: SearchMainViewModel) {
    suspend operator fun invoke() = refreshPager(viewModel)
}
