package ext

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import bottomsheet.BaseBindingBottomSheetFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import search.event.OnMccItemClicked

/**
 * A sheet's one-time events while it is started: a country picked in the country picker goes to
 * the screen that opened it as the fragment result RESULT_MCC_JSON (the country in JSON).
 */
fun BaseBindingBottomSheetFragment<*>.observeUiEvents(events: Flow<*>) {
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            events.collect { event ->
                if (event is OnMccItemClicked) {
                    parentFragmentManager.setFragmentResult("RESULT_MCC_JSON", bundleOf("RESULT_MCC_JSON" to event.toJson()))
                }
            }
        }
    }
}
