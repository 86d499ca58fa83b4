/*
 * Coroutine body that gets the total-points flow from the view model's use case and collects it
 * into FancPointsCollector.
 */
package app.home2

import feed.ErrorIgnoringLambda
import feed.ErrorLoggerLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class CollectRecentFeedCoroutine(val viewModel: FancPointsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val points = viewModel.fancTotalPointUseCase.invoke(Unit)
        // The onStart and onCompletion blocks do nothing, and the empty catch drops upstream
        // exceptions, so a failed load ends collection quietly.
        points
            .onStart { }
            .catch { }
            .onCompletion { }.collect(FancPointsCollector())


    }
}

/** Hands the loaded total points to the app's balance, which the home's points bubble and the benefits header read. */
class FancPointsCollector : kotlinx.coroutines.flow.FlowCollector<io.ixteto.core.data.model.BaseResult<*>> {

    override suspend fun emit(value: io.ixteto.core.data.model.BaseResult<*>) {
        if (value is io.ixteto.core.data.model.BaseResult.Success<*>) {
            // Only Success results reach the balance; their data must be a Number or the cast
            // throws.
            feed.BalanceLoader(org.koin.java.KoinJavaComponent.get(feed.AppViewModel::class.java), (value.data as Number).toDouble()).load()
        }
    }
}
