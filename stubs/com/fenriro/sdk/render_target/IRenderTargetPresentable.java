// Stand-in for the AR SDK's render target interface com.fenriro.sdk.render_target.IRenderTargetPresentable,
// which the tree does not hold: what outputs read from the target they are presented.
package com.fenriro.sdk.render_target;

import android.graphics.Rect;
import android.util.Size;

import com.fenriro.sdk.internal.gl.WindowSurface;

public interface IRenderTargetPresentable {
    Size getRenderingSize();

    long getFrameTimeNanos();

    void present(WindowSurface surface, Rect rect);
}
