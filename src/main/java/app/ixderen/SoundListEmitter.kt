package app.ixderen

import io.ixteto.core.data.model.Sound
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pushes sound history updates into the view model's state.
 * With [type] 0 a `true` emission clears the list; any other type maps
 * a list of sounds to indexed IxdeRenItem objects.
 */
class SoundListEmitter(
    private val viewModel: IxdeRenViewModel,
    private val type: Int
) : FlowCollector<Any?> {

    /**
     * The value's type depends on type: a Boolean for 0, a list of sounds otherwise; a mismatch
     * throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // A false value leaves the current list untouched.
                if (value as Boolean) {
                    viewModel.state.value = emptyList()
                }
            }
            else -> {
                // Map each sound to an indexed IxdeRenItem
                val ixdeRenItems = (value as List<Sound>).mapIndexed { index, sound ->
                    IxdeRenItem(index, sound)
                }

                // Update UI state with the transformed list
                viewModel.state.value = ixdeRenItems
            }
        }
    }
}
