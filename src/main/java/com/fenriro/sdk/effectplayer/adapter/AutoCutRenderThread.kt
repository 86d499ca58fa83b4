package com.fenriro.sdk.effectplayer.adapter

import android.opengl.EGL14
import com.fenriro.sdk.core.gl.EglCore

/**
 * Runs the given work on a new thread with an EGL context current and no surface bound.
 */
internal class AutoCutRenderThread(
    work: () -> Unit
) : Thread(Runnable {

    // Bind an EGL context without a surface to this thread before running the work
    val eglCore = EglCore(null, 2)
    eglCore.makeCurrent(EGL14.EGL_NO_SURFACE)

    /**
     * Work that needs GL must run here, after makeCurrent has bound the context.
     */
    try {
        work.invoke()
    } finally {
        eglCore.release()
    }
})
{
    companion object {
        /** Runs [work] on a new thread with an EGL context current (the callback group's kind 0). */
        fun runWork(work: () -> Unit) = AutoCutRenderThread(work).start()
    }
}
