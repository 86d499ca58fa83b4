/*
 * Waits 500 ms, then calls refresh, which turns the view model's loading on.
 */
package app.privacy.jobs

import kotlinx.coroutines.delay

class PrivacyRefreshDelay(
    private val viewModel: PrivacyViewModel
) {

    suspend fun run() {
        delay(500)

        viewModel.refresh()
    }
}
