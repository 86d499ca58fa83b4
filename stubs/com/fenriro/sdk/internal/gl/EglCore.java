// Stand-in for the AR SDK's EGL wrapper (com.fenriro.sdk.internal.gl.EglCore), which the tree does not
// hold: no EGL display or context is opened, as in the video SDK's EglCore stand-in.
package com.fenriro.sdk.internal.gl;

import android.opengl.EGLContext;

import androidx.annotation.Nullable;

public class EglCore {

    private final EGLContext mSharedContext;

    public EglCore(@Nullable EGLContext sharedContext, int flags) {
        mSharedContext = sharedContext;
    }

    /** The context to share with; the stand-in has none of its own. */
    @Nullable
    public EGLContext getEGLContext() {
        return mSharedContext;
    }

    public void makeNothingCurrent() {
    }

    public void release() {
    }
}
