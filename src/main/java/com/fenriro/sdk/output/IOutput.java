package com.fenriro.sdk.output;

import com.fenriro.sdk.render_target.IRenderTargetPresentable;

import java.io.Closeable;

/**
 * Interface for rendering objects like {@link SurfaceOutput}
 * or {@link VideoOutput}.
 */
public interface IOutput extends Closeable {
    /**
     * Presents the rendered target on this output.
     *
     * @param target target with rendered image
     */
    void present(IRenderTargetPresentable target);
}
