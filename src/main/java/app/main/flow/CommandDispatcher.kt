/*
 * Queues a command for the view model by wrapping it in a CommandEffect and sending it on
 * effectChannel.
 */
package app.main.flow

import app.event.CommandEffect
import app.main.flow.MainFlowViewModel as MainViewModel

internal suspend fun CommandDispatcher(viewModel: MainViewModel, command: String) {
    viewModel.effectChannel.send(CommandEffect(command))
}
