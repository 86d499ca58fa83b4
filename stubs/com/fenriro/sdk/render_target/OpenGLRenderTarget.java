// Stand-in for the AR SDK's GL render target com.fenriro.sdk.render_target.OpenGLRenderTarget, which the
// tree does not hold. A renderer is not rebuilt: it has a size and a context, and presents nothing.
package com.fenriro.sdk.render_target;

import android.graphics.Rect;
import android.util.Size;

import androidx.annotation.NonNull;

import com.fenriro.sdk.effect_player.EffectPlayer;
import com.fenriro.sdk.internal.gl.EglCore;
import com.fenriro.sdk.internal.gl.WindowSurface;

public class OpenGLRenderTarget implements IRenderTarget {

    private final EglCore mContext = new EglCore(null, 2);
    private final Size mRenderingSize;
    private long mFrameTimeNanos;

    public OpenGLRenderTarget(@NonNull EffectPlayer effectPlayer, @NonNull Size renderingSize) {
        mRenderingSize = renderingSize;
    }

    @Override
    public void activate() {
    }

    @Override
    public void setFrameTimeNanos(long frameTimeNanos) {
        mFrameTimeNanos = frameTimeNanos;
    }

    @Override
    public void resize() {
    }

    @Override
    public void destroy() {
        mContext.release();
    }

    @NonNull
    public EglCore getContext() {
        return mContext;
    }

    public int getGlTexture() {
        return 0;
    }

    @Override
    public Size getRenderingSize() {
        return mRenderingSize;
    }

    @Override
    public long getFrameTimeNanos() {
        return mFrameTimeNanos;
    }

    @Override
    public void present(WindowSurface surface, Rect rect) {
    }
}
