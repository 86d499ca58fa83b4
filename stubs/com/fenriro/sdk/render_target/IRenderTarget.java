// Stand-in for the AR SDK's render target interface com.fenriro.sdk.render_target.IRenderTarget, which
// the tree does not hold: the target the player draws a frame into and presents to its outputs.
package com.fenriro.sdk.render_target;

public interface IRenderTarget extends IRenderTargetPresentable {
    void activate();

    void setFrameTimeNanos(long frameTimeNanos);

    void resize();

    void destroy();
}
