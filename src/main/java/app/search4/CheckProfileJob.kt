/*
 * Checks a profile's channel privacy and hands each result to ProfileCollector, showing loading
 * until the flow ends; upstream failures go to showError.
 */
package app.search4

import app.channel.ProfileState
import io.ixteto.core.data.model.Profile
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun CheckProfileJob(
    profile: Profile,
    viewModel: SearchViewModel,
) {
    // The same string id goes to the check and to the navigation event.
    val userId = profile.id.toString()
    viewModel.checkingChannel.check(ProfileState(userId))
        .onStart {
            viewModel.showLoading()
        }
        .catch { viewModel.showError(it) }
        .onCompletion { viewModel.hideLoading() }
        .collect(ProfileCollector(viewModel, profile, userId))
}
