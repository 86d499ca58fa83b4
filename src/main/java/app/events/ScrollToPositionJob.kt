/*
 * Scrolls the list to pos, moves the adapter's highlight onto that row, then resets the highlight
 * to -1 after the delay.
 */
package app.events

import kotlinx.coroutines.delay

// Scrolls to the item and keeps it highlighted for three seconds
suspend fun ScrollToPositionJob(owner: ValbeTorFragment, pos: Int) {
    owner.binding.list.scrollToPosition(pos);
    val adapter = owner.hostViewModel;
    val previous = adapter.highlightedPosition;
    adapter.highlightedPosition = pos;
    // Both the old and new rows are rebound so the old highlight disappears.
    adapter.notifyItemChanged(previous);
    adapter.notifyItemChanged(adapter.highlightedPosition);
    delay(3000L);
    // This runs only if the coroutine is not cancelled during the delay, and it reads the adapter
    // again.
    val adapter1 = owner.hostViewModel;
    val highlighted = adapter1.highlightedPosition;
    adapter1.highlightedPosition = -1;
    adapter1.notifyItemChanged(highlighted);
    adapter1.notifyItemChanged(adapter1.highlightedPosition)
}
