/*
 * Draws a rendered target onto the surface of a SurfaceHolder. The first present on a valid
 * surface creates a WindowSurface on the target's EGL context and registers a holder callback.
 * When the surface is destroyed or found invalid, destroy releases the WindowSurface and removes
 * the callback, so a later present recreates both. Each frame is placed by FrameLayoutHelper from
 * the surface frame size, the rendering size and the content mode.
 */
package com.fenriro.sdk.output;

import android.graphics.Rect;
import android.util.Size;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.fenriro.sdk.internal.gl.EglCore;
import com.fenriro.sdk.internal.gl.WindowSurface;
import com.fenriro.sdk.player.VerifyCloseable;
import com.fenriro.sdk.render_target.IRenderTargetPresentable;
import com.fenriro.sdk.render_target.OpenGLRenderTarget;

/**
 * Renders views into a {@link SurfaceHolder}.
 *
 */
public class SurfaceOutput extends VerifyCloseable implements IOutput {

    private final SurfaceHolder mSurfaceHolder;
    /**
     * Only surfaceDestroyed acts, releasing the window surface before the holder's surface goes
     * away.
     */
    private final SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(@NonNull SurfaceHolder holder) {
            // noop
        }

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            // noop
        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
            destroy();
        }
    };

    private ContentMode mContentMode;
    private WindowSurface mWindowSurface = null;

    /**
     * @param holder the surface holder to render to
     */
    public SurfaceOutput(SurfaceHolder holder) {
        super("SurfaceOutput");
        mSurfaceHolder = holder;
        setContentMode(ContentMode.ASPECT_FILL);
    }

    /**
     * Does nothing when no window surface exists, so repeated calls from close, the callback and
     * present have no further effect.
     */
    private synchronized void destroy() {
        if (mWindowSurface != null) {
            mSurfaceHolder.removeCallback(mCallback);
            mWindowSurface.release();
            mWindowSurface = null;
        }
    }

    @Override
    public void close() {
        super.close();
        destroy();
    }

    @Override
    public synchronized void present(IRenderTargetPresentable target) {
        if (mIsClosed)
            return;

        // A surface that is no longer valid cannot be drawn to, so the window surface is dropped
        // and this frame is skipped.
        if (!mSurfaceHolder.getSurface().isValid()) {
            destroy();
            return;
        }

        if (null == mWindowSurface) {
            mSurfaceHolder.addCallback(mCallback);
            final EglCore context = ((OpenGLRenderTarget)target).getContext();
            mWindowSurface = new WindowSurface(context, mSurfaceHolder.getSurface(),
                false);
        }

        final Rect surfaceFrame = mSurfaceHolder.getSurfaceFrame();
        final Size surfaceSize = new Size(surfaceFrame.width(), surfaceFrame.height());
        final Size frameSize = target.getRenderingSize();

        // The rectangle within the surface where the frame is drawn, chosen by the content mode
        // (ASPECT_FILL unless changed).
        final Rect frameRect = FrameLayoutHelper.calculateFrameLayout(surfaceSize, frameSize, mContentMode);

        target.present(mWindowSurface, frameRect);
    }

    /**
     * Sets the content mode of the view.
     * The content will be filled by frame data.
     *
     * @param mode {@link ContentMode} How the output scales the content to
     *                                     fit the view of this output
     */
    public void setContentMode(ContentMode mode) {
        mContentMode = mode;
    }
}
