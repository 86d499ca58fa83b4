// Stand-in for the video SDK's EGL surface base (com.fenriro.sdk.core.gl.EglSurfaceBase), which the
// tree does not hold: it keeps the size and draws nowhere.
package com.fenriro.sdk.core.gl;

import androidx.annotation.NonNull;

public class EglSurfaceBase {

    protected final EglCore mEglCore;
    protected final int mWidth;
    protected final int mHeight;

    protected EglSurfaceBase(@NonNull EglCore eglCore, int width, int height) {
        mEglCore = eglCore;
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public void makeCurrent() {
        mEglCore.makeCurrent(null);
    }

    /** Nothing is drawn, so there is nothing to present; the swap never fails. */
    public boolean swapBuffers() {
        return true;
    }

    public void release() {
    }
}
