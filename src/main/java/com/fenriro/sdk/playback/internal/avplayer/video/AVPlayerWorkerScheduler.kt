package com.fenriro.sdk.playback.internal.avplayer.video

import android.os.Process.THREAD_PRIORITY_DEFAULT
import com.fenriro.sdk.ve.processing.VideoDecoderWorker
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.ConcurrentHashMap

/**
 * Schedules video frame decoding tasks from [VideoDecoderWorker] in the ThreadPool.
 *
 * Also manages threads priorities depending on current decoder to have ready frames when needed.
 */
internal class AVPlayerWorkerScheduler(
    parallelWorkerCount: Int,
) {

    /**
     * One thread more than the parallel worker count.
     */
    private val threadPool : ExecutorService = Executors.newFixedThreadPool(parallelWorkerCount + 1)

    // Worker id -> thread id of the decoding thread, -1 until the thread has started
    private val submitted = ConcurrentHashMap<Int, Int>()

    /**
     * Holds -1 while no worker is prioritized.
     */
    private val prioritizedWorkerId = AtomicInteger(-1)

    /**
     * Set worker with specified [workerId] as prioritized worker.
     */
    fun onCurrentDecoderChanged(workerId: Int) {
        increasePriorityFor(workerId)
    }

    fun getSubmittedIds(): Set<Int> = submitted.keys.toSet()

    fun onWorkerFinished(worker: VideoDecoderWorker) {
        if (prioritizedWorkerId.get() == worker.id) {
            prioritizedWorkerId.set(-1)
        }
        decreasePriorityFor(worker.id)
        submitted.remove(worker.id)
    }

    /**
     * Schedule decoding task if it hasn't been scheduled before.
     *
     * @param workerId Id of the worker which is currently used in decoding process.
     * Also, this value is used to know priorities of pending worker to prevent pipeline stall.
     */
    fun scheduleIfNeeded(workerId: Int, worker: VideoDecoderWorker) {
        if (worker.id !in submitted.keys) {
            // Marked before submitting so a second call for the same id does not schedule the
            // worker twice; -1 means the thread id is not known yet.
            submitted[worker.id] = -1

            // The worker named by workerId gets priority, which may differ from the worker being
            // scheduled.
            prioritizedWorkerId.set(workerId)

            threadPool.submit {
                Thread.currentThread().name = "$THREAD_NAME${worker.id}"
                // Records the thread id so later priority changes can target this thread.
                submitted[worker.id] = android.os.Process.myTid()

                // Priority is chosen when the task starts, so a change of prioritized worker
                // before that is still honoured.
                if (worker.id == prioritizedWorkerId.get()) {
                    android.os.Process.setThreadPriority(THREAD_PRIORITY_VIDEO)
                } else {
                    android.os.Process.setThreadPriority(THREAD_PRIORITY_DEFAULT)
                }

                worker.decode()
            }
        }
    }

    fun release() {
        submitted.clear()
        threadPool.shutdown()
    }

    /**
     * A worker whose thread has not started is skipped; its priority is decided when it starts.
     */
    private fun decreasePriorityFor(id: Int) {
        submitted[id]?.let { tid ->
            if (tid != -1) {
                android.os.Process.setThreadPriority(tid, THREAD_PRIORITY_DEFAULT)
            }
        }
    }

    private fun increasePriorityFor(id: Int) {
        val previous = prioritizedWorkerId.getAndSet(id)
        if (previous != id) decreasePriorityFor(previous)
        submitted[id]?.let { tid ->
            if (tid != -1) {
                android.os.Process.setThreadPriority(tid, THREAD_PRIORITY_VIDEO)
            }
        }
    }

    internal companion object {
        private const val THREAD_NAME = "VideoDecoderWorker_thread_"
        /**
         * Passed to setThreadPriority, where lower values mean higher priority.
         */
        private const val THREAD_PRIORITY_VIDEO = -15
    }
}
