/*
 * Reads effectChannel in order and passes each effect to the view model's handleEffect. It returns
 * only once the channel is closed and emptied.
 */
package app.main.flow

internal suspend fun EffectQueueDrainer(viewModel: MainViewModel) {
    for (effect in viewModel.effectChannel) {
        viewModel.handleEffect(effect)
    }
}
