/*
 * Runs one of several unrelated actions on a single target, choosing the action by the integer
 * kind given at construction and casting target to the type that kind expects, so a mismatched
 * kind and target fails with a ClassCastException at run time. Most branches forward to one method
 * of the target. A few carry their own logic: loading emoji font metadata and reporting success or
 * failure to a listener, dispatching lifecycle pause and stop events, notifying result listeners,
 * and counting down a task. Any kind without its own branch, including 2, treats target as a
 * ValueAnimator.
 */
package androidx.activity

import android.animation.ValueAnimator

import androidx.fragment.app.Fragment
import androidx.fragment.app.c0_2
import androidx.lifecycle.b1_2

import com.airbnb.lottie.b0_2
import com.airbnb.lottie.f0_2
import com.appsflyer.internal.AFa1eSDK
import com.appsflyer.internal.AFc1sSDK
import com.appsflyer.internal.AFf1hSDK
import com.google.firebase.inappmessaging.internal.ForegroundNotifier
import com.google.firebase.installations.FirebaseInstallations

import io.ixteto.util.customview.rolling.RollingView

import common.ResultKt
import countdown.CountdownTask
import emoji.EmojiMetadata
import events.EventBatch
import events.EventQueue
import events.FlushReason
import functions.Function0
import monitor.PeriodicTask
import playback.AnalyticsCollector
import playback.EventDispatch
import queue.SerialQueue
import safety.CrashGuard
import settings.FeatureCheck
import settings.FeatureFlags
import support.CoroutineSupport
import tasks.TaskScheduler
import tracing.TraceSection
import typeface.TypefaceFactory

class DispatchRunnable(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as m_2).invalidateMenu()
            1 -> o_2.a(target as o_2)
            // Fetches the font, builds a typeface, maps the font file and parses the metadata,
            // then hands the result to y through X or any throwable to y through W. A non-OK
            // result code is thrown inside the try, so it also reaches W and does not escape
            // run().
            3 -> run {
                val b2 = target as androidx.emoji2.text.w_2
                synchronized(b2.d) {
                    // Every access to y here happens under the lock on d. When y is null, nothing
                    // is fetched.
                    if (b2.y == null) {
                        return
                    }
                }
                try {
                    val result = b2.d()
                    if (result.resultCode == 2) {
                        synchronized(b2.d) {}
                    }
                    // Any code other than 0 aborts; for example, code 1 throws with a message
                    // ending in (1).
                    if (result.resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. (" + result.resultCode + ")")
                    }
                    // Nested trace sections around typeface creation and metadata parsing.
                    val emojiMetadata: EmojiMetadata = try {
                        TraceSection.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = b2.a
                        val typeface = TypefaceFactory.impl.create(context, arrayOf(result), 0)
                        val mm = ResultKt.mapFile(b2.a, result.uri)
                        // Both the typeface and the mapped file are required, and either one being
                        // null is reported through W.
                        if (mm == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            TraceSection.begin("EmojiCompat.MetadataRepo.create")
                            EmojiMetadata(typeface, CoroutineSupport.readMetadata(mm))
                        } finally {
                            TraceSection.end()
                        }
                    } finally {
                        TraceSection.end()
                    }
                    // y is read again under the lock rather than reused from the first check,
                    // because the fetch ran without the lock; if y is null by now, the metadata is
                    // discarded.
                    synchronized(b2.d) {
                        val y1 = b2.y
                        if (y1 != null) {
                            y1.X(emojiMetadata)
                        }
                    }
                    b2.b()
                } catch (th: Throwable) {
                    synchronized(b2.d) {
                        val y1 = b2.y
                        if (y1 != null) {
                            y1.W(th)
                        }
                    }
                    b2.b()
                }
            }
            // Passes d to n1.f.b and then clears d, so a later run passes null.
            4 -> run {
                val target = target as Fragment
                val n1 = target.n1
                n1.f.b(target.d)
                target.d = null
            }
            // The pause check comes first and sets c, so one run with both a and b at zero
            // dispatches ON_PAUSE and then ON_STOP.
            5 -> run {
                val target = target as b1_2
                if (target.b == 0) {
                    target.c = true
                    target.f.e(androidx.lifecycle.w_2.ON_PAUSE)
                }
                if (target.a == 0 && target.c) {
                    target.f.e(androidx.lifecycle.w_2.ON_STOP)
                    target.d = true
                }
            }
            // Does nothing until d holds a result. A non-null value goes to each listener in a,
            // iterating over a copy taken under the lock on target, so changes to a during the
            // callbacks don't disturb the loop. A null value passes the result's b to c instead.
            6 -> run {
                val target = target as f0_2
                val result = target.d
                if (result != null) {
                    val v = result.a
                    if (v != null) {
                        synchronized(target) {
                            val arrayList = ArrayList(target.a)
                            val it = arrayList.iterator()
                            while (it.hasNext()) {
                                val listener = it.next() as b0_2
                                listener.onResult(v)
                            }
                        }
                    } else {
                        val exception = result.b
                        target.c(exception)
                    }
                }
            }
            7 -> run {
                val target = target as AFa1eSDK
                AFa1eSDK.a(target)
            }
            8 -> run {
                val target = target as AFc1sSDK
                AFc1sSDK.a(target)
            }
            9 -> run {
                val target = target as AFf1hSDK
                AFf1hSDK.a(target)
            }
            // Skips the flush while CrashGuard marks EventQueue as crashing, and hands any
            // throwable to CrashGuard instead of letting it escape the runnable.
            10 -> run {
                val target = target as FlushReason
                if (!CrashGuard.isCrashing(EventQueue::class.java)) {
                    try {
                        EventQueue.flush(target)
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(EventQueue::class.java, e)
                    }
                }
            }
            // Uses the same guard as kind 10, keyed on PeriodicTask.
            11 -> run {
                val target = target as PeriodicTask
                if (!CrashGuard.isCrashing(PeriodicTask::class.java)) {
                    try {
                        target.process()
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(PeriodicTask::class.java, e)
                    }
                }
            }
            12 -> run {
                val target = target as FeatureCheck
                val imei = FeatureFlags.isEnabled(target.feature)
                target.callback.onResult(imei)
            }
            13 -> run {
                val target = target as EventBatch
            }
            // The target's executor must be a SerialQueue, or the cast throws before anything is
            // posted.
            14 -> run {
                val target = target as TaskScheduler
                val task = c0_2(target, 25)
                (target.executor as SerialQueue).post(task)
            }
            // Reads the event time once and uses it both as the event time and inside the
            // EventDispatch; the listeners are released only after the event is sent.
            15 -> run {
                val target = target as AnalyticsCollector
                val auth = target.currentEventTime()
                target.sendEvent(auth, 1028, EventDispatch(auth, 2))
                target.listeners.release()
            }
            // Decrements remaining under the lock unless cancelled. Reaching exactly zero
            // completes the task, and going below zero fails it. For example, remaining 1
            // completes on this run, and a further run, if not cancelled by then, drives it to -1
            // and fails with IllegalStateException.
            16 -> run {
                val target = target as CountdownTask
                synchronized(target.lock) {
                    if (!target.cancelled) {
                        target.remaining -= 1L
                        val count = target.remaining
                        if (count <= 0L) {
                            if (count < 0L) {
                                target.fail(IllegalStateException())
                            } else {
                                target.complete()
                            }
                        }
                    }
                }
            }
            17 -> run {
                val target = target as ForegroundNotifier
                ForegroundNotifier.a(target)
            }
            18 -> run {
                val target = target as FirebaseInstallations
                FirebaseInstallations.b(target)
            }
            19 -> run {
                val target = target as Function0
                target.invoke()
            }
            else -> RollingView.updateFromAnimator(target as ValueAnimator)
        }
    }
}
