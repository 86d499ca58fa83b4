/*
 * Builds threads that apply the given Android thread priority to themselves once started, then run
 * the submitted task.
 */
package com.fenriro.sdk.playback.internal.utils

import android.os.Process
import java.util.concurrent.ThreadFactory

class PrioritizedThreadFactory(private val priority: Int) : ThreadFactory {

    override fun newThread(runnable: Runnable?): Thread {
        return Thread {
            // Keep the priority within the range accepted by setThreadPriority
            Process.setThreadPriority(
                Process.myTid(),
                priority.coerceIn(Process.THREAD_PRIORITY_URGENT_AUDIO, Process.THREAD_PRIORITY_LOWEST)
            )
            // A null runnable yields a thread that only sets its priority.
            runnable?.run()
        }
    }
}
