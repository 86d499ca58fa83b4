/*
 * Runs one of many deferred jobs on whatever thread executes it. Each instance keeps a numeric
 * type code plus a target and an argument, and run() switches on that code to cast the two values
 * to the types the job expects before acting on them. The jobs cover camera use-case resets and
 * surface cleanup, view tagging, app-event queueing and retries, view indexing, billing queries
 * and login-button tooltips. Most analytics jobs check CrashGuard first, so a disabled class is
 * skipped and any throwable goes to CrashGuard instead of escaping. Type 28 posts a new type-29
 * instance to the UI thread, so those two codes run as a background-then-UI pair.
 */
package app.task

import android.graphics.SurfaceTexture
import android.hardware.SensorEvent
import android.hardware.camera2.TotalCaptureResult
import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.EditText
import com.appsflyer.internal.AFf1kSDK
import com.fenriro.sdk.playback.internal.avplayer.video.AVPlayerWorkerScheduler
import com.fenriro.sdk.playback.internal.utils.PrioritizedThreadFactory
import com.fenriro.sdk.ve.processing.VideoDecoderWorker
import com.facebook.login.widget.LoginButton
import java.util.Arrays
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.TimeUnit
import appevents.AppTokenPair
import appevents.EventLogger
import appevents.EventQueue
import appevents.FlushCause
import appevents.FlushMode
import appevents.LoggedEvent
import auth.TokenStore
import billing.BillingClientWrapper
import camera.AnalysisUseCase
import camera.CameraLog
import camera.CaptureUseCase
import camera.PreviewUseCase
import camera.SessionErrorHandler
import cameraimpl.AnalysisConfig
import cameraimpl.CameraCallbacks
import cameraimpl.CaptureConfig
import cameraimpl.ManagedSurface
import cameraimpl.PreviewConfig
import app.dispatch2.CloudbridgeRequests
import codeless.ViewMatcher
import collections.ArrayUtils
import collections.Lists
import executors.ExecutorProvider
import futureadapter.FutureFactory
import futures.FutureBridge
import indexing.ImplicitEventLogging
import indexing.ViewTreeIndexer
import logging.LoggerSupport
import media.MediaResult
import persistence.InvalidationClient
import persistence.ObserverEntry
import persistence.TableObserver
import persistence.TableTracker
import remoteservice.EventType
import remoteservice.OnDeviceEvents
import remoteservice.RemoteEventSender
import safety.CrashGuard
import sdk.SdkConfig
import sdk.SdkUpdater
import utility.AppSettings
import utility.AppSettingsLoader
import utility.TextBinder
import viewtags.TagStamper

/**
 * Holds an immutable task record. If a type is paired with a target or argument of the wrong
 * class, nothing fails until run() executes, and then it fails with a ClassCastException.
 */
class OtherProfileCheatListener : Runnable {
    val type: Int
    val target: Any?
    val argument: Any?

    constructor(type: Int, target: Any?, argument: Any?) {
        this.type = type
        this.target = target
        this.argument = argument
    }

    // Each type selects one deferred task; target and argument are the values it works on.
    override fun run() {
        // Only type picks the branch. Any code without its own branch, including 29, reaches the
        // final else branch, which treats target as a LoginButton.
        when (type) {
            0 -> {
                val listener = target as OtherProfileListener
                val completer = argument as androidx.concurrent.futures.CallbackToFutureAdapter.Completer
                // The request id is taken once and bound into the LinksAction. The future built
                // from that action is then handed to FutureBridge.propagate together with the
                // completer and an executor.
                val requestId = listener.nextRequestId()
                FutureBridge.propagate(
                    true,
                    FutureFactory.create(LinksAction(listener, requestId)),
                    completer,
                    ExecutorProvider.directExecutor()
                )
            }
            1 -> (target as CameraCallbacks).onResult(argument as MediaResult)
            2 -> (target as CameraCallbacks).onEvent(argument as androidx.appcompat.widget.x_2)
            3 -> {
                val holder = target as CaptureResultDispatcher
                val result = argument as android.hardware.camera2.TotalCaptureResult
                // Actions whose handleResult returns true are collected in setA and removed only
                // after the loop. Removing from pendingActions while iterating it would throw
                // ConcurrentModificationException for standard sets. For example, if three actions
                // are pending and one returns true, two remain afterwards.
                val setA = HashSet<LinkAction>()
                val list = holder.pendingActions as MutableSet<LinkAction>
                for (action in list) {
                    if (action.handleResult(result)) setA.add(action)
                }
                if (!setA.isEmpty()) list.removeAll(setA)
            }
            4 -> {
                val instance3 = target as CameraImplementation
                val str = argument as String
                // The use case named by str is logged and marked inactive in attachState before
                // the capture session is rebuilt, so the rebuild sees the new inactive state.
                instance3.debugLog("Use case $str INACTIVE")
                instance3.attachState.setInactive(str)
                instance3.updateCaptureSession()
            }
            5 -> {
                val holder = target as SessionErrorHandler
                val tag = holder.kind
                val surfaceTexture2 = holder.resolution
                val cameraId = holder.cameraId
                val surface = holder.config
                val view = holder.useCase
                // kind chooses which use case the holder carries: 0 is analysis, 1 is capture, and
                // any other value is preview. useCase and config are cast to match that choice.
                when (tag) {
                    0 -> {
                        val holderE = view as AnalysisUseCase
                        val blinkE1 = surface as AnalysisConfig
                        kotlin.jvm.internal.m_2.v()
                        // Any deferred surface is closed and its field set to null before the
                        // analyzer is detached, so a later pipeline is not built on the old
                        // surface.
                        holderE.deferredSurface?.apply { close(); holderE.deferredSurface = null }
                        holderE.analyzer.detach()
                        // This return leaves run() entirely. When no camera is bound, the surface
                        // and analyzer are still released above, but no pipeline is built.
                        if (holderE.getCamera() == null) return
                        // The pipeline is rebuilt only when the error's camera id matches the one
                        // the use case is bound to now. Objects.equals also treats two null ids as
                        // equal.
                        if (Objects.equals(cameraId, holderE.getCameraId())) {
                            holderE.updateSessionConfig(
                                holderE.createPipeline(cameraId, blinkE1, surfaceTexture2).build()
                            )
                            holderE.notifyReset()
                        }
                    }
                    1 -> {
                        val holderT = view as CaptureUseCase
                        val blinkF1 = surface as CaptureConfig
                        // The capture branch clears its pipeline before the camera check, so the
                        // clearing happens even when no camera is bound.
                        holderT.clearPipeline()
                        if (holderT.getCamera() == null) return
                        if (Objects.equals(cameraId, holderT.getCameraId())) {
                            val config = holderT.createPipeline(cameraId, blinkF1, surfaceTexture2)
                            // Unlike the other two branches, this one stores the builder itself in
                            // sessionBuilder as well as building it into the session config.
                            holderT.sessionBuilder = config
                            holderT.updateSessionConfig(config.build())
                            holderT.notifyReset()
                        }
                    }
                    else -> {
                        val holderE1 = view as PreviewUseCase
                        val blinkR01 = surface as PreviewConfig
                        // The preview branch releases nothing before its camera check. With no
                        // camera bound, the task does nothing.
                        if (holderE1.getCamera() == null) return
                        if (Objects.equals(cameraId, holderE1.getCameraId())) {
                            holderE1.updateSessionConfig(
                                holderE1.createPipeline(cameraId, blinkR01, surfaceTexture2).build()
                            )
                            holderE1.notifyReset()
                        }
                    }
                }
            }
            6 -> {
                val inputSurface = target as android.view.Surface
                val surfaceTexture = argument as android.graphics.SurfaceTexture
                // Both the Surface and the SurfaceTexture are released in one step, and neither
                // object may be used afterwards.
                inputSurface.release()
                surfaceTexture.release()
            }
            7 -> invokeSurface()
            8 -> {
                val holderB = target as TagStamper
                val tagsTD = argument as Array<android.view.View>
                // A tag id of -1 skips its pass. Otherwise each view gets the current
                // System.nanoTime() value under timestampTagId.
                if (holderB.timestampTagId != -1) for (child in tagsTD) child.setTag(
                    holderB.timestampTagId,
                    System.nanoTime()
                )
                // The clearing pass runs after the stamping pass. If both ids are the same, the
                // views therefore end up with a null tag.
                if (holderB.clearTagId != -1) for (i in tagsTD.indices) tagsTD[i].setTag(
                    holderB.clearTagId,
                    null
                )
            }
            10 -> {
                val holderE = target as androidx.fragment.app.e_2
                val opDelegate = argument as androidx.fragment.app.r1_2
                holderE.b()
                if (Log.isLoggable("FragmentManager", 2)) opDelegate.toString()
            }
            13 -> {
                val executor = target as androidx.lifecycle.n_2
                val safe3 = argument as Runnable
                if (!executor.d.offer(safe3)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                executor.a()
            }
            14 -> notifyObservers()
            15 -> {
                val holderAF = target as AFf1kSDK
                val sensorEvent = argument as SensorEvent
                AFf1kSDK.a(holderAF, sensorEvent)
            }
            16 -> {
                val player = target as VideoDecoderWorker
                val scheduler = argument as AVPlayerWorkerScheduler
                AVPlayerWorkerScheduler.a(player, scheduler)
            }
            17 -> {
                val holderF = target as PrioritizedThreadFactory
                val safe2 = argument as Runnable
                PrioritizedThreadFactory.a(holderF, safe2)
            }
            18 -> {
                val holder2 = target as SdkUpdater
                holder2.update()
            }
            20 -> {
                val pair = target as AppTokenPair
                val event = argument as LoggedEvent
                // The event is added while holding the store's lock. A flush is forced once more
                // than 100 events are held, unless the flush mode is EXPLICIT_ONLY. In every other
                // case, a 15-second timer is armed only if none is pending.
                if (!CrashGuard.isDisabled(EventQueue::class.java)) {
                    try {
                        val store = EventQueue.store
                        synchronized(store) {
                            // The safe call drops the event without any error when getBatch
                            // returns null for this pair.
                            store.getBatch(pair)?.add(event)
                        }
                        if (EventLogger.helper.getFlushMode() != FlushMode.EXPLICIT_ONLY && EventQueue.store.getEventCount() > 100) {
                            EventQueue.flush(FlushCause.EVENT_THRESHOLD)
                        } else if (EventQueue.scheduledFlush == null) {
                            EventQueue.scheduledFlush = EventQueue.executor.schedule(EventQueue.flushRunnable, 15L, TimeUnit.SECONDS)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handle(EventQueue::class.java, e)
                    }
                }
            }
            21 -> {
                val safe1 = target as View
                val holderU = argument as ViewMatcher
                if (CrashGuard.isDisabled(ViewMatcher::class.java)) return
                try {
                    // Only EditText views go to the matcher. Any other view passes through without
                    // effect.
                    if (safe1 is EditText) {
                        holderU.handleView(safe1)
                    }
                } catch (e: Throwable) {
                    CrashGuard.handle(ViewMatcher::class.java, e)
                }
            }
            22 -> {
                val code = target as Int?
                val transformedEvents = argument as List<Nothing>
                // Accepted codes end the job here. Codes that are neither accepted nor retryable
                // also end it, and the events are not requeued. Retryable codes requeue the events
                // until the counter reaches 5. For example, with retryCount at 4, one retryable
                // code requeues the events and makes it 5. The next retryable code clears the
                // whole shared list and resets the counter to 0 instead.
                if (!ArrayUtils.contains(CloudbridgeRequests.acceptedCodes, code)) {
                    if (ArrayUtils.contains(CloudbridgeRequests.retryableCodes, code)) {
                        if (CloudbridgeRequests.retryCount >= 5) {
                            CloudbridgeRequests.getTransformedEvents().clear()
                            CloudbridgeRequests.retryCount = 0
                        } else {
                            // Inserting at index 0 places the failed events ahead of any events
                            // queued since they were sent.
                            CloudbridgeRequests.getTransformedEvents().addAll(0, transformedEvents)
                            CloudbridgeRequests.retryCount++
                        }
                    }
                }
            }
            23 -> {
                val str = target as String
                val bundle2 = argument as android.os.Bundle
                if (!CrashGuard.isDisabled(ImplicitEventLogging::class.java)) {
                    try {
                        val context = SdkConfig.getApplicationContext()
                        // A new EventLogger is built from the application context on every run of
                        // this job.
                        EventLogger(context).impl.logImplicitly(str, bundle2)
                    } catch (th: Throwable) {
                        CrashGuard.handle(ImplicitEventLogging::class.java, th)
                    }
                }
            }
            24 -> {
                val str = target as String
                val holderL = argument as ViewTreeIndexer
                if (!CrashGuard.isDisabled(ViewTreeIndexer::class.java)) {
                    try {
                        // The text is encoded as UTF-8 and hashed with MD5. A request is sent when
                        // that digest differs from lastDigest or when hashing returned null. The
                        // new digest is passed along with the request.
                        val bytes = str.toByteArray(Charsets.UTF_8)
                        val str2 = TextBinder.hash("MD5", bytes)
                        val token2 = TokenStore.currentToken()
                        if (str2 == null || str2 != holderL.lastDigest) {
                            holderL.sendIndexRequest(LoggerSupport.buildIndexingRequest(str, token2, SdkConfig.getApplicationId()), str2)
                        }
                    } catch (th3: Throwable) {
                        CrashGuard.handle(ViewTreeIndexer::class.java, th3)
                    }
                }
            }
            25 -> {
                val holderG = target as BillingClientWrapper
                val safe = argument as Runnable
                if (!CrashGuard.isDisabled(BillingClientWrapper::class.java)) {
                    try {
                        // purchaseIds is copied into a new ArrayList, so the query receives the
                        // ids as they are at this moment.
                        holderG.querySkuDetails(ArrayList(holderG.purchaseIds), safe)
                    } catch (th: Throwable) {
                        CrashGuard.handle(BillingClientWrapper::class.java, th)
                    }
                }
            }
            26 -> {
                val applicationId = target as String
                val event = argument as LoggedEvent
                if (!CrashGuard.isDisabled(OnDeviceEvents::class.java)) {
                    try {
                        // The single event is wrapped in a list and checked against both
                        // OnDeviceEvents and RemoteEventSender, so disabling either one stops the
                        // send. A failure inside send is reported against RemoteEventSender, not
                        // OnDeviceEvents.
                        val list = Lists.of(event)
                        if (!CrashGuard.isDisabled(RemoteEventSender::class.java)) {
                            try {
                                RemoteEventSender.INSTANCE.send(EventType.CUSTOM_APP_EVENTS, applicationId, list)
                            } catch (th: Throwable) {
                                CrashGuard.handle(RemoteEventSender::class.java, th)
                            }
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handle(OnDeviceEvents::class.java, th)
                    }
                }
            }
            27 -> {
                val holderR = target as com.facebook.login.r_2
                val bundle = argument as Bundle
                if (!CrashGuard.isDisabled(com.facebook.login.r_2::class.java)) {
                    try {
                        holderR.b.d(bundle, "fb_mobile_login_heartbeat")
                    } catch (th: Throwable) {
                        CrashGuard.handle(com.facebook.login.r_2::class.java, th)
                    }
                }
            }
            28 -> {
                val appId = target as String
                val loginButton = argument as com.facebook.login.widget.LoginButton
                // The settings query runs on whatever thread runs this task. Only the type-29
                // follow-up, which touches the button, is posted to the activity's UI thread.
                val settings = AppSettingsLoader.query(appId, false)
                loginButton.activity.runOnUiThread(OtherProfileCheatListener(29, loginButton, settings))
            }
            else -> {
                val loginButton = target as com.facebook.login.widget.LoginButton
                val holderC = argument as AppSettings?
                if (!CrashGuard.isDisabled(loginButton) && holderC != null) {
                    try {
                        if (holderC.tooltipEnabled && loginButton.visibility == 0) {
                            loginButton.h(holderC.tooltipText)
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handle(loginButton, th)
                    }
                }
            }
        }
    }

    /**
     * Waits on terminationFuture, then decrements the shared usedCount and calls onTerminated. If
     * the wait throws, the exception is wrapped in an IllegalArgumentException that reports the
     * surface's closed flag and use count. That message is built while holding the surface's lock,
     * so both fields are read under the same lock.
     */
    private fun invokeSurface() {
        val holderA = target as ManagedSurface
        try {
            holderA.terminationFuture.get()
            ManagedSurface.usedCount.decrementAndGet()
            ManagedSurface.totalCount.get()
            holderA.onTerminated()
        } catch (e: Exception) {
            holderA.toString()
            CameraLog.isLoggable("DeferrableSurface")
            synchronized(holderA.lock) {
                throw IllegalArgumentException(
                    String.format(
                        "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                        holderA,
                        holderA.closed,
                        holderA.useCount
                    ), e
                )
            }
        }
    }

    /**
     * Copies the table names first and then walks the tracker's observer map while holding its
     * lock. This excludes any other code that synchronizes on the same map during the pass.
     */
    private fun notifyObservers() {
        val observerWrapper = target as InvalidationClient
        val key = argument as Array<String>
        val tracker = observerWrapper.tracker as TableTracker
        val keySet3 = Arrays.copyOf(key, key.size)
        synchronized(tracker.observerMap) {
            // An explicit iterator is used, and each entry's key and value are cast to
            // TableObserver and ObserverEntry as they are read.
            val iterator = tracker.observerMap.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next() as Map.Entry<*, *>
                val observer1 = entry.key as TableObserver
                val observerWrapper1 = entry.value as ObserverEntry
            }
        }
    }
}
