/*
 * Implements two callback interfaces over four untyped slots that each method casts to its own
 * types. As a future resolver, attachCompleter treats the slots as a capture session, its
 * surfaces, a device wrapper and a session config. As a cancel listener, onCancel treats them as a
 * view, a container, animation info and an operation, and undoes that view's running animation.
 */
package app.task

import app.ui.tasks.DeviceCompat
import app.util2.CoroutineLauncher

import android.util.Log
import android.view.View

import androidx.appcompat.widget.x_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.d_2
import androidx.fragment.app.i_2
import androidx.fragment.app.r1_2

import camera.SurfaceHandle
import params.SessionConfig
import signals.CancelListener

import java.util.Objects

class AnimationCancelCallback(
    val receiver: Any?,
    val that: Any?,
    val third: Any?,
    val fourth: Any?,
):
    CallbackToFutureAdapter.Resolver<Any?>,
    CancelListener {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val requiredCaptureAttachedSurfaces = receiver as CaptureSessionBase
        @Suppress("UNCHECKED_CAST")
        val attachedSurfaceInfo = that as List<SurfaceHandle>
        val camera2CaptureCallback = third as DeviceCompat
        val executor = fourth as SessionConfig
        // Holding the session's lock keeps holding the surfaces, the null check and the assignment
        // of openCompleter from interleaving with other code synchronized on the same lock.
        return synchronized(requiredCaptureAttachedSurfaces.lock) {
            requiredCaptureAttachedSurfaces.holdSurfaces(attachedSurfaceInfo)
            // The check requires openCompleter to still be null, so each session accepts a
            // completer only once and a second attach is rejected here.
            CoroutineLauncher.checkState(
                requiredCaptureAttachedSurfaces.openCompleter == null,
                "The openCaptureSessionCompleter can only set once!"
            )
            requiredCaptureAttachedSurfaces.openCompleter = completer
            (camera2CaptureCallback.impl as x_2).l(executor)
            "openCaptureSession[session=$requiredCaptureAttachedSurfaces]"
        }
    }

    /**
     * Performs the clean up of clearing animation of operation's
     * fragment/container that is being canceled
     */
    override fun onCancel() {
        val view = receiver as View
        val container = that as i_2
        val animInfo = third as d_2
        val operation = fourth as r1_2
        // Clearing the animation first stops it before the container ends the pending view
        // transition and the animation info is notified through b.
        view.clearAnimation()
        container.a.endViewTransition(view)
        animInfo.b()
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Objects.toString(operation)
        }
    }
}
