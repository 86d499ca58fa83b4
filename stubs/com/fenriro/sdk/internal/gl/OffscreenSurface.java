// Stand-in for the AR SDK's offscreen EGL surface (com.fenriro.sdk.internal.gl.OffscreenSurface), which
// the tree does not hold: it draws nowhere.
package com.fenriro.sdk.internal.gl;

import androidx.annotation.NonNull;

public class OffscreenSurface {

    public OffscreenSurface(@NonNull EglCore eglCore, int width, int height) {
    }

    public void makeCurrent() {
    }

    public void release() {
    }
}
