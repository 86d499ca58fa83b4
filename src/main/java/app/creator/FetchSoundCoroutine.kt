/*
 * Fetches the FAQ for an id as a flow between two loading calls, ignoring errors and handing each
 * result to ResultCollector kind 0, which launches it into the channel.
 */
package app.creator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun CreatorViewModel.fetchSoundCoroutine(scope: CoroutineScope, bottomSheetId: String) {
    getFAQUseCase(bottomSheetId)
        .onStart { LoadingFunctionReference(this@fetchSoundCoroutine, 2)() }
        .catch { }
        .onCompletion { LoadingFunctionReference(this@fetchSoundCoroutine, 3)() }
        .collect(ResultCollector(0, scope, this))
}
