/*
 * Runs the gender update use case with loading shown at start and hidden on completion, whether it
 * succeeds, fails or is cancelled. The empty catch swallows upstream errors after onCompletion has
 * seen them. Each emitted value goes to a DeleteAllLinksAction.
 */
package profilegender

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import profilegender.ResultCollector as DeleteAllLinksAction

internal class GenderSaveCollector(
    private val self: GenderViewModel,
    private val gender: String
) {
    suspend fun run() {
        self.updateProfileGenderUseCase.execute(gender)
            .onStart { self.showLoading() }
            .onCompletion { self.hideLoading() }
            .catch { }
            .collect(DeleteAllLinksAction(self, self, gender))
    }
}
