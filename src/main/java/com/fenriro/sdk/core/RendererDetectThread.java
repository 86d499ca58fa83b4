package com.fenriro.sdk.core;

import android.opengl.GLES20;
import android.os.Message;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.gl.BnBGLUtils;
import com.fenriro.sdk.core.gl.EglCore;
import com.fenriro.sdk.core.gl.EglSurfaceBase;
import com.fenriro.sdk.core.gl.OffscreenSurface;
import com.fenriro.sdk.core.threads.BaseWorkThread;
import com.fenriro.sdk.core.threads.WeakHandler;

public class RendererDetectThread extends BaseWorkThread<RendererDetectThread.GLHandler> {
    private EglCore mEglCore;
    private EglSurfaceBase mSurface;

    private String mRenderer = "";

    public static class GLHandler extends WeakHandler<RendererDetectThread> {
        public GLHandler(@NonNull RendererDetectThread thread) {
            super(thread);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            RendererDetectThread glThread = getThread();
            if (glThread != null)
                glThread.shutdown();
        }
    }

    public RendererDetectThread() {
        super("GLDetectThread");
    }

    @Override
    public void postRunClear() {
        // Local copies so the null checks and the calls see the same references.
        EglCore eglCore = mEglCore;
        EglSurfaceBase surface = mSurface;

        if (eglCore != null) {
            // Unbinding comes first, before the surface and then the context are released, so
            // neither is destroyed while still current.
            eglCore.makeNothingCurrent();
        }
        if (surface != null) {
            surface.release();
        }
        if (eglCore != null) {
            eglCore.release();
        }

        mEglCore = null;
        mSurface = null;
    }

    @Override
    public void preRunInit() {
        mEglCore = new EglCore(null, 2);
        // create dummy offscreen surface
        mSurface = new OffscreenSurface(mEglCore, 128, 128);
        mSurface.makeCurrent();

        // Read on this thread, where the context is current. Reading it elsewhere would fail with
        // no context.
        mRenderer = GLES20.glGetString(GLES20.GL_RENDERER);

        BnBGLUtils.checkGlErrorNoException("Create GL Context Thread = " + getName());
    }

    /**
     * Starts background thread if it is not started, obtains renderer information
     * and shut downs the thread at the end of the work (even if it was started
     * before the call of this method). So this method is assumed to be called once.
     *
     * @return Renderer name
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String startAndGetRenderer() {
        // start thread if it's not workable now
        if (!mReady) {
            super.start();
            // Blocks until preRunInit has run, so mRenderer is set before it is returned.
            waitUntilReady();
        }
        // Any message shuts the thread down. The renderer string is already read, so returning
        // right after posting is fine.
        mHandler.sendEmptyMessage(0);

        return mRenderer;
    }

    @Override
    @NonNull
    public GLHandler constructHandler() {
        return new GLHandler(this);
    }
}
