/*
 * Runs ReplyLifecycleBlock each time the sheet reaches RESUMED and cancels it when the sheet falls
 * below that state.
 */
package app.reply.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.reply.ReplyBottomSheet

// ReplyBottomSheet가 RESUMED 상태인 동안 ReplyLifecycleBlock을 반복 실행한다.
internal class ReplyLifecycleCollector(
    private val sheet: ReplyBottomSheet,
) {
    suspend operator fun invoke() {
        // Suspends until the sheet's lifecycle is destroyed, so the calling coroutine stays
        // occupied that long.
        sheet.repeatOnLifecycle(
            state = Lifecycle.State.RESUMED
        ) {
            ReplyLifecycleBlock(sheet)()
        }
    }
}
