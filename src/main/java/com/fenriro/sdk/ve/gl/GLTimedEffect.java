/*
 * Pairs a timed effect's span with a drawable and a renderer so the effect can be drawn onto a
 * texture. The constructor copies the start and end window, time and total from another timed
 * effect. The drawable supplies the type, and each render call asks the params provider for fresh
 * render parameters before handing them to the renderer.
 */
package com.fenriro.sdk.ve.gl;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.effects.EffectRenderer;
import com.fenriro.sdk.core.effects.RenderParamsProvider;
import com.fenriro.sdk.core.effects.VisualEffectDrawable;
import com.fenriro.sdk.core.media.ReleasableObject;
import com.fenriro.sdk.ve.effects.BaseTimedEffect;

import org.jetbrains.annotations.NotNull;

public class GLTimedEffect extends BaseTimedEffect implements ReleasableObject {
    private final EffectRenderer mRenderer;
    private final VisualEffectDrawable mDrawable;

    private final RenderParamsProvider mRenderParamsProvider;

    public GLTimedEffect(
            @NonNull VisualEffectDrawable drawable,
            @NonNull EffectRenderer renderer,
            @NonNull BaseTimedEffect timedEffect,
            @NonNull RenderParamsProvider renderParamsProvider
    ) {
        // Copies all six timing values so this effect covers the same span; the source timedEffect
        // is not kept.
        super(
                timedEffect.getStartWindow(),
                timedEffect.getStartTime(),
                timedEffect.getStartTotal(),
                timedEffect.getEndWindow(),
                timedEffect.getEndTime(),
                timedEffect.getEndTotal()
        );
        this.mDrawable = drawable;
        this.mRenderer = renderer;
        this.mRenderParamsProvider = renderParamsProvider;
    }

    @NonNull
    public VisualEffectDrawable getDrawable() {
        return mDrawable;
    }

    public EffectRenderer getRenderer() {
        return mRenderer;
    }

    /**
     * The type comes from the drawable, not from the timing data.
     */
    public int getType() {
        return mDrawable.getType();
    }

    /**
     * Render parameters are fetched at each call, so a provider's updated values take effect on
     * the next frame.
     */
    public void render(int textureId, int rotation, float textureRotationX, float textureRotationY) {
        mRenderer.render(
                textureId,
                rotation,
                mRenderParamsProvider.getRenderParams(),
                textureRotationX,
                textureRotationY
        );
    }

    @NotNull
    @Override
    public String toString() {
        // Lists renderer and drawable first, then appends the base class's string with the timing
        // values.
        final StringBuilder sb = new StringBuilder("GLTimedEffect{");
        sb.append(" renderer=").append(mRenderer);
        sb.append(", drawable=").append(mDrawable);
        sb.append("");
        sb.append(super.toString());
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void release() {

    }
}
