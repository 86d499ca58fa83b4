// Stand-in for the AR SDK's window EGL surface (com.fenriro.sdk.internal.gl.WindowSurface), which the
// tree does not hold: it keeps the last presentation time and shows nothing.
package com.fenriro.sdk.internal.gl;

import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WindowSurface {

    private long mPresentationTimeNs;

    public WindowSurface(@NonNull EglCore eglCore, @Nullable Surface surface, boolean releaseSurface) {
    }

    public void makeCurrent() {
    }

    public void setPresentationTime(long presentationTimeNs) {
        mPresentationTimeNs = presentationTimeNs;
    }

    public boolean swapBuffers() {
        return true;
    }

    public void release() {
    }
}
