/*
 * Reacts to a new token value: blank strings and repeats of lastDeepLink are ignored, otherwise
 * the value is stored and OtherProfileListener is launched on the view model.
 */
package feed

import timber.log.Timber
import app.util2.CoroutineLauncher

suspend fun FetchSearchAction(str: String, this_: AppViewModel) {
    if (!str.isBlank() &&
        this_.lastDeepLink != str
    ) {
        Timber.d("AppViewModel token update")
        this_.lastDeepLink = str
        CoroutineLauncher.launch(this_, OtherProfileListener(this_, null))
    }
}

/** The token flow's action: each new value goes to [FetchSearchAction]. */
fun fetchSearchAction(viewModel: AppViewModel): suspend (String) -> Unit = { FetchSearchAction(it, viewModel) }
