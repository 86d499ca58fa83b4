/*
 * Builds the level rules flow from viewModel.levelRules through Q, adds a start action and an
 * error handler, then suspends while collecting into LevelResultCollector.
 */
package creator.level

import feed.ErrorRouter
import feed.LoadPointsJob
import kotlinx.coroutines.CoroutineScope
import app.profile.follow.FollowSingleton
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

/**
 * Collect level rule data from flow
 */
internal suspend fun LevelResultFlow(viewModel: LevelViewModel, scope: CoroutineScope) {
    val rules = viewModel.levelRules.Q(FollowSingleton)
    // catch comes after onStart, so it also receives exceptions thrown by the start action.
    rules
        .onStart(DeleteFollowParams(2, null))
        .catch(LoadPointsJob(null, viewModel, 3))
        .onCompletion { }.collect(LevelResultCollector(viewModel, scope))
}
