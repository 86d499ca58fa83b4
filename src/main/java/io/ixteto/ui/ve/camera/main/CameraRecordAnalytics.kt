package io.ixteto.ui.ve.camera.main

import android.os.SystemClock
import app.prefs2.AuthLocalRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * What the camera screen reports when it closes: where it was opened from ([hashTag],
 * [analyticType], [trackingCode]) and how long each camera was in use, in milliseconds, counted
 * from [initialize] while [isFrontCamera] tells the side in use.
 */
class CameraRecordAnalytics(
    val profileRepository: AuthLocalRepo,
    private val isFrontCamera: StateFlow<Boolean>,
    private val scope: CoroutineScope,
) {
    var hashTag: String? = null
    var analyticType: String? = null
    var trackingCode: String? = null

    private var frontMs = 0L
    private var backMs = 0L
    private var since = -1L
    private var front = false

    fun initialize() {
        scope.launch {
            isFrontCamera.collect { isFront ->
                closeSpan()
                front = isFront
                since = SystemClock.elapsedRealtime()
            }
        }
    }

    private fun closeSpan() {
        if (since < 0L) return
        val now = SystemClock.elapsedRealtime()
        if (front) frontMs += now - since else backMs += now - since
        since = now
    }

    val frontCameraDuration: Long
        get() {
            closeSpan()
            return frontMs
        }

    val backCameraDuration: Long
        get() {
            closeSpan()
            return backMs
        }
}
