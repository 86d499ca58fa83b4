/*
 * Loads the item list for the view model's nickname and collects it through ItemListCollector,
 * with start, completion and error actions attached.
 */
package app.profile.sync

import app.profile.follow.NicknameParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import shared.FlowErrorAction

internal class ItemListLoader(
    private val viewModel: OtherProfileViewModel
) {
    
    suspend operator fun invoke() {
        // onCompletion sits above catch, so the completion action still sees upstream errors
        // before catch handles them; exceptions thrown inside ItemListCollector are downstream of
        // catch and escape it.
        viewModel.itemListUseCase.execute(NicknameParams(viewModel.nickname))
            .onStart(ItemListStartAction(2, null))
            .onCompletion(ItemListCompletionAction(null, viewModel, 3))
            .catch(FlowErrorAction(5, null))
            .collect(ItemListCollector(viewModel, viewModel))
    }
}
