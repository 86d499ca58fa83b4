// Stand-in for the video SDK's offscreen (pbuffer) EGL surface (com.fenriro.sdk.core.gl.OffscreenSurface),
// which the tree does not hold.
package com.fenriro.sdk.core.gl;

import androidx.annotation.NonNull;

public class OffscreenSurface extends EglSurfaceBase {

    public OffscreenSurface(@NonNull EglCore eglCore, int width, int height) {
        super(eglCore, width, height);
    }
}
