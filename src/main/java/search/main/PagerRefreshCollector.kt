package search.main

import app.login.phone.ProfileFlowOperator
import app.search.browser.ErrorLogLambda

suspend fun refreshPager(fragment: SearchPagerHost) {
    val events = fragment.pagerEvents
    // Throws if the returned value is not oz.g_2.
    val select = events.p(Unit) as kotlinx.coroutines.flow.Flow
    val l = oz.v_2(
        PagerFlowAction(2, null),
        select
    )
    val m = oz.x_2(
        l,
        ErrorLogLambda(5, null)
    )
    val filter = oz.t_2(
        m,
        ProfileFlowOperator(10, null)
    )

    // Suspends until the filtered flow completes or the coroutine is cancelled.
    filter.collect(androidx.databinding.r_2(fragment, 12))
}
