package search.main

import app.login.phone.ProfileFlowOperator
import app.search.browser.ErrorLogLambda
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

suspend fun refreshPager(fragment: SearchPagerHost) {
    val events = fragment.pagerEvents
    // Throws if the returned value is not oz.g_2.
    val select = events.p(Unit) as kotlinx.coroutines.flow.Flow
    val l = select.onStart(PagerFlowAction(2, null))
    val m = l.catch { }
    val filter = m.onCompletion(ProfileFlowOperator(10, null))

    // Suspends until the filtered flow completes or the coroutine is cancelled.
    filter.collect(androidx.databinding.r_2(fragment, 12))
}
