package creator.level

import feed.ErrorRouter
import feed.LoadPointsJob
import kotlinx.coroutines.CoroutineScope
import app.profile.follow.FollowSingleton

/**
 * Collect level rule data from flow
 */
internal suspend fun LevelResultFlow(viewModel: LevelViewModel, scope: CoroutineScope) {
    // The rules flow is built from levelRules and FollowSingleton, then chained with
    // DeleteFollowParams, LoadPointsJob and ErrorRouter.
    val rules = viewModel.levelRules.Q(FollowSingleton)
    // This suspends until the chained flow completes, sending each result to LevelResultCollector.
    oz.t_2(
        oz.x_2(
            oz.v_2(DeleteFollowParams(2, null), rules),
            LoadPointsJob(null, viewModel, 3)
        ),
        ErrorRouter(28, null)
    ).collect(LevelResultCollector(viewModel, scope))
}
