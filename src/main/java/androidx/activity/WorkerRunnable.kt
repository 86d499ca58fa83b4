/*
 * Runs one of many actions on a target chosen by an integer kind, casting target in each branch;
 * two extra constructors fix kind 17 for a SerialExecutor and kind 14 for a ManagedChannel. The
 * larger branches refresh a Room invalidation tracker by reading flagged table ids in a
 * transaction and notifying observers. Another steps an animated frame sequence, compositing each
 * frame into a shared pixel buffer and reposting itself after the frame's delay. Others move a
 * channel and its subchannels between connectivity states. Kinds outside 0 to 18 treat target as a
 * FlowController.
 */
package androidx.activity

import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.text.TextUtils

import androidx.appcompat.app.l0_2

import animation.FrameDrawable
import blend.BlendingDecoder
import blend.BlendingFrame
import builders.SetBuilder
import channel.CallbackTask
import channel.ChannelTask
import channel.DelayedTransport
import channel.ForwardingTask
import channel.MainViewModel
import channel.ManagedChannel
import channel.PendingCall
import channel.ScreenViewModel
import channel.SerialExecutor
import channel.StreamTask
import channel.Subchannel
import channel.TransportListener
import connectivity.ConnectivityState
import jobs.LoadBannerJob
import query.SimpleQuery
import references.ReferenceTracker
import references.TrackedReference
import room.InvalidationTracker
import room.ObserverWrapper
import sequence.SequenceDecoder
import sequence.SequenceFrame
import sets.EmptySet
import sets.Sets
import state.ResultHolder
import support.CoroutineSupport
import transfer.FlowController

/**
 * kind is mutable, and run() reads it on every call, so changing it switches the branch a later
 * run takes.
 */
class WorkerRunnable(
    val target: Any,
    var kind: Int
) : Runnable {
    constructor(
        executor: SerialExecutor
    ) : this(target = executor, kind = 17)

    constructor(
        channel: ManagedChannel
    ) : this(target = channel, kind = 14)

    override fun run() {
        when (kind) {
            // Swallows only an IllegalStateException whose message says the action came after
            // onSaveInstanceState; the same type with any other message is rethrown.
            0 -> {
                try {
                    m_2.`access$001`(this.target as m_2)
                } catch (e: IllegalStateException) {
                    if (!TextUtils.equals(
                            e.message,
                            "Can not perform this action after onSaveInstanceState"
                        )
                    ) {
                        throw e
                    }
                }
            }
            1 -> run {
                val target = (target as l0_2)
                // Tests bits of w1 independently: bit 0 leads to B(0) and bit 12 to B(108). For
                // example, w1 = 0x1001 makes both calls and 0x1000 only the second; v1 and w1 are
                // then reset.
                if ((target.w1 and (1 shl 0)) != 0) {
                    target.B(0)
                }
                if ((target.w1 and (1 shl 12)) != 0) {
                    target.B(108)
                }
                target.v1 = false
                target.w1 = 0
            }
            2 -> run {
                val target = target as androidx.databinding.ViewDataBinding
                // The lock held here is the runnable itself, not the binding.
                synchronized(this) {
                    target.c = false
                }
                while (true) {
                    // Drains the shared O0 queue until poll returns null, calling b() on each x_2
                    // entry.
                    val reference = androidx.databinding.ViewDataBinding.O0.poll() ?: break
                    if (reference is androidx.databinding.x_2) {
                        reference.b()
                    }
                }
                // P0 is removed before it is added, so repeated runs register it once; d() is
                // skipped until the view is attached.
                if (!target.e.isAttachedToWindow) {
                    target.e.removeOnAttachStateChangeListener(androidx.databinding.ViewDataBinding.P0)
                    target.e.addOnAttachStateChangeListener(androidx.databinding.ViewDataBinding.P0)
                    return
                }
                target.d()
            }
            3 -> run {
                // Holds the database read lock while consuming one pending refresh and collecting
                // invalidated table ids in a transaction; observers are notified after the lock is
                // released.
                var invalidatedTableIds: Set<Int>? = null
                val target2 = target as InvalidationTracker
                val lock = target2.database.lock.readLock()
                lock.lock()
                try {
                    // Each early return inside the try still runs the finally that unlocks.
                    // compareAndSet consumes the pending flag, so a run that finds it false
                    // returns.
                    if (!target2.ensureInitialized()) {
                        return
                    }
                    if (!target2.pendingRefresh.compareAndSet(true, false)) {
                        return
                    }
                    if (target2.database.openHelper().getWritableDatabase().inTransaction()) {
                        return
                    }
                    val writableDatabase = target2.database.openHelper().getWritableDatabase()
                    // The query and the cleanup in queryInvalidatedTableIds share one
                    // non-exclusive transaction, committed only if both finish without throwing.
                    writableDatabase.beginTransactionNonExclusive()
                    invalidatedTableIds = try {
                        val ids = queryInvalidatedTableIds()
                        writableDatabase.setTransactionSuccessful()
                        ids
                    } finally {
                        writableDatabase.endTransaction()
                    }
                } catch (e2: IllegalStateException) {
                    invalidatedTableIds = EmptySet.instance
                } catch (e: SQLiteException) {
                    invalidatedTableIds = EmptySet.instance
                } finally {
                    lock.unlock()
                }
                if (invalidatedTableIds == null) {
                    return
                }
                if (!invalidatedTableIds!!.isEmpty()) {
                    // Each observer receives the full set of ids while the observers map is
                    // locked.
                    synchronized(target2.observers()) {
                        val currentObservers = target2.observers()
                        for (entry in currentObservers) {
                            val wrapper = ((entry as Map.Entry<*, *>).value as ObserverWrapper)
                            wrapper.notifyInvalidated(invalidatedTableIds!!)
                        }
                    }
                }
            }
            4 -> run {
                val target = target as com.bumptech.glide.r_2
                target.c.d(target)
            }

            5 -> run {
                val target = target as ReferenceTracker
                // Cleanup loop: it blocks on the reference queue and, when interrupted, keeps the
                // interrupt flag set and exits.
                while (true) {
                    try {
                        target.cleanup(target.queue.remove() as TrackedReference)
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            6 -> run {
                val target = target as FrameDrawable
                target.invalidateSelf()
            }
            7 -> run {
                val target = target as SequenceDecoder
                // A paused decoder returns without reposting, so stepping stops until the runnable
                // is posted again.
                if (target.paused.get()) {
                    return
                }
                // Stops when nothing can be stepped or the last loop has played out.
                var end = true
                // A loopLimit of zero or less loops without end. For example, with loopLimit 3 and
                // 10 frames, loopIndex 2 with frameIndex 9 finishes, frameIndex 5 carries on, and
                // loopIndex 3 or more finishes at once.
                if (target.isActive() && target.frames.size != 0) {
                    end = false
                    val loopLimit = (target as BlendingDecoder).loopLimit
                    if (loopLimit > 0) {
                        if (target.loopIndex >= loopLimit - 1 &&
                            (target.loopIndex != loopLimit - 1 || target.frameIndex >= target.frames.size - 1)
                        ) {
                            target.finished = true
                            end = true
                        }
                    }
                }
                if (end) {
                    target.stop()
                    return
                }
                val startTime = System.currentTimeMillis()
                // Wraps around and counts a loop at the end; for example, with 10 frames,
                // frameIndex 9 becomes 0 and loopIndex goes up by one.
                val index = ++target.frameIndex
                if (index >= target.frames.size) {
                    target.frameIndex = 0
                    target.loopIndex++
                }
                val frame = target.frames.getOrNull(target.frameIndex) as SequenceFrame?
                var delay: Long = 0
                if (frame != null) {
                    val blending = target as BlendingDecoder
                    val frameBoundsChanged = blending.canvasRect != null
                    // Compositing needs a canvasRect of positive size, and the working bitmap is
                    // that size divided by sampleSize.
                    if (frameBoundsChanged && blending.canvasRect.width() > 0 && blending.canvasRect.height() > 0) {
                        val bitmap: Bitmap? = blending.obtainBitmap(
                            (blending.canvasRect.width() / blending.sampleSize),
                            (blending.canvasRect.height() / blending.sampleSize)
                        )
                        if (bitmap != null) {
                            val canvas: Canvas = (blending.cachedCanvas[bitmap] as Canvas?) ?: Canvas(bitmap).also {
                                blending.cachedCanvas[bitmap] = it
                            }
                            // Each copy reads or writes from the buffer's position and moves it,
                            // so frameBuffer is rewound before every copy. The buffer carries the
                            // composited picture between steps.
                            blending.frameBuffer.rewind()
                            bitmap.copyPixelsFromBuffer(blending.frameBuffer)
                            // Frame 0 clears the whole canvas to transparent or the background
                            // colour. Later frames clear only the previous frame's region, and
                            // only when that frame is a BlendingFrame with clearsRegion.
                            if (blending.frameIndex == 0) {
                                if (blending.transparent) {
                                    canvas.drawColor(0, PorterDuff.Mode.SRC)
                                } else {
                                    canvas.drawColor(blending.backgroundColor, PorterDuff.Mode.SRC)
                                }
                            } else {
                                val previousFrame = blending.frames[blending.frameIndex - 1] as SequenceFrame?
                                if (previousFrame is BlendingFrame) {
                                    if (previousFrame.clearsRegion) {
                                        // For example, offsetX 10, width 40 and sampleSize 2 span
                                        // x from 10 to 30.
                                        canvas.drawRect(
                                            (previousFrame.offsetX * 2.0f / blending.sampleSize),
                                            (previousFrame.offsetY * 2.0f / blending.sampleSize),
                                            ((previousFrame.offsetX * 2 + previousFrame.width) / blending.sampleSize.toFloat()),
                                            ((previousFrame.offsetY * 2 + previousFrame.height) / blending.sampleSize.toFloat()),
                                            blending.clearPaint
                                        )
                                    }
                                }
                            }
                            // A scratch bitmap is obtained only for a frame of positive size. Both
                            // it and the bitmap that draw returns go back through recycleBitmap.
                            val smallerFrame: Bitmap? = if (frame.width > 0 && frame.height > 0) {
                                blending.obtainBitmap(
                                    (frame.width / blending.sampleSize),
                                    (frame.height / blending.sampleSize)
                                )
                            } else {
                                null
                            }
                            blending.recycleBitmap(frame.draw(
                                canvas,
                                blending.paint,
                                blending.sampleSize,
                                smallerFrame,
                                blending.frameWriter()
                            ))
                            blending.recycleBitmap(smallerFrame)
                            blending.frameBuffer.rewind()
                            bitmap.copyPixelsToBuffer(blending.frameBuffer)
                            blending.recycleBitmap(bitmap)
                        }
                    }
                    delay = frame.delay
                }
                // Render time is subtracted from the frame delay and clamped at zero. For example,
                // a delay of 100 with 30 ms of work reposts after 70 ms, while 120 ms of work
                // reposts at once.
                val duration = System.currentTimeMillis() - startTime
                target.handler.postDelayed(
                    this,
                    (maxOf(0L, delay - duration))
                )
                for (renderListener in target.renderListeners) {
                    val listener = renderListener as FrameDrawable
                    if (!listener.decoder.isActive()) {
                        continue
                    }
                    // Creates the listener's bitmap when it is missing or recycled, sized to the
                    // decoder bounds divided by sampleSize.
                    if (listener.bitmap?.isRecycled != false) {
                        listener.bitmap = Bitmap.createBitmap((listener.decoder.bounds().width() / listener.decoder.sampleSize), (listener.decoder.bounds().height() / listener.decoder.sampleSize), Bitmap.Config.ARGB_8888)
                    }
                    target.frameBuffer.rewind()
                    // A buffer smaller than the bitmap would make copyPixelsFromBuffer throw, so
                    // that listener skips this frame.
                    if (target.frameBuffer.remaining() < listener.bitmap!!.byteCount) {
                        continue
                    }
                    listener.bitmap!!.copyPixelsFromBuffer(target.frameBuffer)
                    listener.uiHandler.post(listener.invalidateTask)
                }
            }
            8 -> run {
                val target = target as LoadBannerJob
                target.start()
            }
            9 -> run {
                val target = target as ResultHolder
                target.pending = null
            }
            10 -> run {
                val target = target as CallbackTask
                target.callback.notifyDone()
            }
            11 -> run {
                val target = target as ForwardingTask
                target.delegate.execute()
            }
            12 -> run {
                val target = target as Subchannel
                // Only an IDLE subchannel starts connecting; in any other state the request is
                // ignored.
                if (target.stateInfo.state != ConnectivityState.IDLE) {
                    return
                }
                target.channelLogger.log(2, "CONNECTING as requested")
                Subchannel.gotoState(target, ConnectivityState.CONNECTING)
                Subchannel.startNewTransport(target)
            }
            13 -> run {
                val target = target as TransportListener
                target.subchannel.reconnectTask = null
                // While shutting down, the subchannel must have no active transport, and this
                // transport is shut down with the same reason.
                if (target.subchannel.shutdownReason != null) {
                    CoroutineSupport.checkState(
                        "Unexpected non-null activeTransport",
                        target.subchannel.activeTransport == null
                    )
                    target.transport.shutdown(target.subchannel.shutdownReason)
                    return
                }
                // Only the transport that is still pending is promoted to active and moves the
                // state to READY; any other transport is left alone.
                if (target.subchannel.pendingTransport === target.transport) {
                    target.subchannel.activeTransport = target.transport
                    target.subchannel.pendingTransport = null
                    Subchannel.gotoState(target.subchannel, ConnectivityState.READY)
                }
            }
            14 -> run {
                val target = target as ManagedChannel
                // With no loadBalancerHelper nothing happens. Otherwise the channel shuts down the
                // resolver and balancer, reprocesses the delayed transport with null, and goes
                // IDLE.
                if (target.loadBalancerHelper == null) {
                    return
                }
                target.shutdownResolverAndBalancer(true)
                val subCh: DelayedTransport = target.delayedTransport
                subCh.reprocess(null)
                target.channelLogger.log(2, "Entering IDLE state")
                target.stateManager.gotoState(ConnectivityState.IDLE)

                val aggregator = target.inUseAggregator
                val pickers: Array<Any?> = arrayOf<Any?>(target.pendingCallsMarker, subCh)
                var present = false
                for (i in pickers.indices) {
                    val picker: Any? = pickers[i]
                    // If the aggregator's b set holds the pending-calls marker or the delayed
                    // transport, the channel leaves idle mode again at once.
                    if ((aggregator.b as Set<*>).contains(picker)) {
                        present = true
                        break
                    }
                }
                if (present) {
                    target.exitIdleMode()
                }
            }
            15 -> run {
                val target = target as ChannelTask
                target.channel.exitIdleMode()
            }
            16 -> run {
                val target = target as PendingCall
                // A null list means there is nothing to remove. After the last call is removed,
                // the marker goes to K with false and the list becomes null; if shutdown is set,
                // the streams registry gets SHUTDOWN_STATUS.
                val calls = target.owner.channel.pendingCalls
                if (calls != null) {
                    calls.remove(target)
                    if (target.owner.channel.pendingCalls.isEmpty()) {
                        target.owner.channel.inUseAggregator.K(target.owner.channel.pendingCallsMarker, false)
                        target.owner.channel.pendingCalls = null
                        if (target.owner.channel.shutdown.get()) {
                            target.owner.channel.streamsRegistry.onShutdown(ManagedChannel.SHUTDOWN_STATUS)
                        }
                    }
                }
            }

            17 -> run {
                val target = this.target as SerialExecutor
                // Submits a MainViewModel wrapping this executor to the executor it wraps.
                target.executor.execute(MainViewModel(target))
            }
            18 -> run {
                val target = this.target as StreamTask
                val subCh: ScreenViewModel = target.viewModel
                // onReady is not sent once the view model is closed.
                if (!subCh.closed) {
                    subCh.listener.onReady()
                }
            }
            else -> run {
                val target = this.target as FlowController
                // drainTask is submitted first, and limit is then raised to Int.MAX_VALUE under
                // the lock before update() runs.
                target.executor.execute(target.drainTask)
                synchronized(target.lock) {
                    target.limit =
                        Int.MAX_VALUE
                    target.update()
                }
            }
        }
    }

    /**
     * Reads column 0 of each row flagged invalidated = 1 into a set. Only when at least one id is
     * found does it run the tracker's cleanup statement, throwing if that statement is null. The
     * caller runs this inside its transaction, so the read and the update commit together.
     */
    fun queryInvalidatedTableIds(): SetBuilder<Int> {
        val tracker = target as InvalidationTracker
        val builder = SetBuilder<Int>()
        val cursor = tracker.database.query(
            SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"),
            null
        )
        cursor.use {
            while (cursor.moveToNext()) {
                builder.add(cursor.getInt(0))
            }
        }
        val ids = Sets.build(builder)
        if (!ids.backing.isEmpty()) {
            if (tracker.cleanupStatement() == null) {
                throw IllegalStateException("Required value was null.")
            }
            val statement = tracker.cleanupStatement()
                ?: throw IllegalArgumentException("Required value was null.")
            statement.executeUpdateDelete()
        }
        return ids
    }
}
