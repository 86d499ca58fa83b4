/*
 * Shows the celeb info block only while the session's countdown state is non-null, and fills its
 * message from that state's gap, total and title.
 */
package app.stats

import flows.collectEach
import io.ixteto.th.R
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectCelebState(fragment: PointDialogFragment) {
    fragment.getSessionRepository().countdownState.collectEach { state->
        val binding = fragment.binding

        binding.setShowCelebInfo(state!=null)

        state?.let {
            val (gap,total,title) = it as Triple<*, *, *>
            // A gap of exactly 1L picks the singular string, and any other gap picks the plural.
            val resId = when (gap) {
                1L -> R.string.to_be_celeb_popup
                else -> R.string.to_be_celeb_popup_n
            }
            binding.messageText.setText(
                fragment.getString(resId,gap,total,title))
        }
    }
}
