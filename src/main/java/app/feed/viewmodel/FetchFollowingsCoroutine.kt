/*
 * Requests one page of the first followings query (flag true) at the current position and
 * loadPhase.
 */
package app.feed.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.profile.follow.PageParamsB
import io.ixteto.core.data.model.BaseResult

internal suspend fun FollowingsViewModel.fetchFollowings(scope: CoroutineScope) {
    // Loading shows while the flow runs; errors end it quietly, and only Success pages reach
    // emitFollowings, each in a new coroutine of scope.
    followingsUseCase(PageParamsB(position, true, loadPhase))
        .onStart { setLoading(true) }
        .onCompletion { setLoading(false) }
        .catch { }
        .collect { result -> if (result is BaseResult.Success<*>) scope.launch { emitFollowings(result.data as List<Any>) } }
}
