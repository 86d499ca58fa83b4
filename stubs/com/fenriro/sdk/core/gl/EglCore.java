// Stand-in for the video SDK's EGL wrapper (com.fenriro.sdk.core.gl.EglCore), which the tree does not
// hold: no EGL display or context is opened, so GL work runs on whatever context the host gives.
package com.fenriro.sdk.core.gl;

import android.opengl.EGLContext;
import android.opengl.EGLSurface;

import androidx.annotation.Nullable;

public class EglCore {

    private final EGLContext mSharedContext;

    public EglCore(@Nullable EGLContext sharedContext, int flags) {
        mSharedContext = sharedContext;
    }

    /** The context to share with; the stand-in has none of its own. */
    @Nullable
    public EGLContext getEglContext() {
        return mSharedContext;
    }

    public void makeCurrent(@Nullable EGLSurface surface) {
    }

    public void makeNothingCurrent() {
    }

    public void release() {
    }
}
