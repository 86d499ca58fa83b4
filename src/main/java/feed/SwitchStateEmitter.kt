package feed

/**
 * Emits the value and flag together as one pair, never separately.
 */
class SwitchStateEmitter(private val viewModel: AppViewModel, private val value: Int, private val enabled: Boolean) {
    suspend fun emit() {
        viewModel.switchStates.emit(Pair(value, enabled))
    }
}
