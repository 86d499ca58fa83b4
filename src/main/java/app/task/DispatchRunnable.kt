/*
 * Runs one of several jobs chosen by functionId, using four untyped slots that each branch casts
 * to its own types. Job 0 releases a camera session, closes its surface and runs a callback once
 * both are done. Jobs 1 to 3 forward Camera2 capture events to a wrapped callback. Job 4 predicts
 * an app event from a view's JSON features and caches the result, logging it unless it is "other".
 * Any other id hands a task source's target to a dispatcher.
 */
package app.task

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult

import app.ui.tasks.CaptureCallbackWrapper

import camera.SurfaceHandle
import events.EventLogger
import executors.ExecutorProvider
import futures.CombinedFuture
import futures.FutureUtils
import models.ModelRunner
import models.ModelTask
import safety.CrashGuard
import sdk.SdkState
import suggestions.FeatureExtractor
import suggestions.PredictionCache
import suggestions.SuggestionTracker
import utility.TextBinder
import work.TaskDispatcher
import work.TaskListener
import work.TaskOptions
import work.TaskSource

import java.util.ArrayList
import java.util.Arrays
import java.util.Locale

import org.json.JSONObject

class DispatchRunnable(
    val receiver: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val functionId: Int
): Runnable {
    override fun run() {
        when (functionId) {
            0 -> {
                receiver as CameraHost
                val navigationIdentifier = first as NavigationIdentifier
                val task = second as SurfaceHandle
                val callback = third as Runnable
                // The session is taken out of releasingSessions before releaseSession is called,
                // and the future that releaseSession returns joins the combined future below.
                receiver.releasingSessions.remove(navigationIdentifier)
                val iterator = receiver.releaseSession(navigationIdentifier)
                task.close()
                // The callback waits on a combined future built over both the session-release
                // future and the surface's closed future, and runs on the shared executor after
                // that combined future completes.
                Arrays.asList(
                    iterator,
                    FutureUtils.wrap(task.closedFuture)
                ).let { listOfStuff ->
                    CombinedFuture(
                        ArrayList(listOfStuff),
                        false,
                        ExecutorProvider.sharedExecutor()
                    )
                }.addListener(
                    callback, ExecutorProvider.sharedExecutor()
                )
            }
            // Ids 1, 2 and 3 pass the session, request and result to the wrapped callback
            // unchanged, differing only in which capture event they report.
            1 -> (receiver as CaptureCallbackWrapper).callback.onCaptureProgressed(first as CameraCaptureSession, second as CaptureRequest, third as CaptureResult)
            2 -> (receiver as CaptureCallbackWrapper).callback.onCaptureCompleted(first as CameraCaptureSession, second as CaptureRequest, third as TotalCaptureResult)
            3 -> (receiver as CaptureCallbackWrapper).callback.onCaptureFailed(first as CameraCaptureSession, second as CaptureRequest, third as CaptureFailure)
            4 -> {
                val json = receiver as JSONObject
                val id = first as String
                val helper = second as SuggestionTracker
                val trainPathID = third as String
                // While CrashGuard reports SuggestionTracker as crashing, the prediction is
                // skipped entirely.
                if (CrashGuard.isCrashing(SuggestionTracker::class.java)) {
                    return
                } else try {
                    // The inner catch swallows every Exception from feature extraction,
                    // prediction, caching and logging; only Throwables that are not Exceptions,
                    // such as Errors, reach the outer catch and CrashGuard.
                    try {
                        val viewHash = SdkState.getApplicationContext()
                        // The lowercased app name, in the default locale, feeds both the dense
                        // features and the text feature.
                        val lowerCase = (TextBinder.getAppName(viewHash) as String).lowercase(Locale.getDefault())
                        val filteredDoc = FeatureExtractor.denseFeatures(json, lowerCase)
                        val textFeature = FeatureExtractor.textFeature(id, helper.screenName, lowerCase)
                        // When no dense features are produced, no prediction is made, nothing is
                        // cached and nothing is logged.
                        if (filteredDoc != null) {
                            val predictions: Array<String>? = ModelRunner.predict(
                                ModelTask.MTML_APP_EVENT_PREDICTION,
                                arrayOf(filteredDoc),
                                arrayOf(textFeature)
                            )
                            if (predictions != null) {
                                // The first prediction is cached under trainPathID whatever its
                                // value, so a result of ["other"] is cached but not logged, while
                                // ["purchase"] is both cached and logged.
                                PredictionCache.put(trainPathID, predictions[0])
                                val predictedEventName = predictions.let { it[0] }
                                if (predictedEventName != "other") {
                                    EventLogger.logPrediction(predictedEventName, id, filteredDoc)
                                }
                            }
                        }
                    } catch (e: Exception) { }
                } catch (error: Throwable) {
                    CrashGuard.handleThrowable(SuggestionTracker::class.java, error)
                }
            }
            else -> {
                // Every functionId not matched above, not only 5, takes this branch.
                val source = receiver as TaskSource
                val dispatcher = first as TaskDispatcher
                val options = second as TaskOptions
                val listener = third as TaskListener
                dispatcher.dispatch(source.target, options, listener)
            }
        }
    }
}
