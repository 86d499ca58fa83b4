/*
 * Emits the inverse of enabled into the view model's replaying privacy flow.
 */
package app.privacy.jobs

class PrivacyFlagEmitter(
    private val viewModel: PrivacyViewModel,
    private val enabled: Boolean
) {

    suspend fun run() {
        viewModel.privacyFlow.emit(!enabled)
    }
}
