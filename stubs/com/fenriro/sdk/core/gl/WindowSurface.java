// Stand-in for the video SDK's EGL window surface (com.fenriro.sdk.core.gl.WindowSurface), which the
// tree does not hold: like the other EGL stand-ins it opens no EGL surface, so swapping shows nothing.
package com.fenriro.sdk.core.gl;

import android.view.Surface;

import androidx.annotation.NonNull;

public class WindowSurface extends EglSurfaceBase {

    private final Surface mSurface;
    private final boolean mReleaseSurface;
    public WindowSurface(@NonNull EglCore eglCore, @NonNull Surface surface, boolean releaseSurface) {
        super(eglCore, 0, 0);
        mSurface = surface;
        mReleaseSurface = releaseSurface;
    }

    public void setPresentationTime(long nsecs) {
    }

    public boolean swapBuffers() {
        return mSurface.isValid();
    }

    @Override
    public void release() {
        if (mReleaseSurface) {
            mSurface.release();
        }
    }
}
