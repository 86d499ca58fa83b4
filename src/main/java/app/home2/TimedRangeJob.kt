/*
 * Forwards the binding, the fixed values 5010 and 5190, and onDone to a single call.
 */
package app.home2

import app.databinding.BubbleOverlayBinding

class TimedRangeJob(
    private val binding: BubbleOverlayBinding,
    private val onDone: () -> Unit
) {

    suspend fun run() {
        kotlin.jvm.internal.m_2.i(binding, 5010L, 5190L, onDone)
    }
}
