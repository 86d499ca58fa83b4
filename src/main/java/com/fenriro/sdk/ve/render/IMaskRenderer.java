package com.fenriro.sdk.ve.render;

import android.util.Size;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.effects.EffectRenderer;
import com.fenriro.sdk.core.effects.VisualMaskEffectDrawable;
import com.fenriro.sdk.ve.media.DecodeParams;

import java.nio.ByteBuffer;

/**
 * Interface for classes which have to render needed effects
 */
public interface IMaskRenderer extends EffectRenderer {
    /**
     * Method to pass an external texture to the mask renderer
     */
    boolean setExtTexturePicture(int textureId, @NonNull DecodeParams decodeParams);

    /**
     * Method to pass a YUV frame to the mask renderer
     */
    void setYUVPicture(@NonNull ByteBuffer byteBuffer, @NonNull DecodeParams decodeParams);

    /**
     * Method to prepare renderer for other changes
     */
    void unloadEffect();

    /**
     * Method to get size of drawing current frame by SDK
     */
    @NonNull
    Size getDrawSize();

    /**
     * Method sets draw resolution for the internal drawer
     *
     * @param drawResolution draw resolution presets
     */
    void setDrawResolution(int drawResolution);

    /**
     * Method to set listener which will be informed about effects loading progress
     *
     * @param listener listener we have to set
     */
    void setEffectLoadingListener(@NonNull OnEffectLoadingListener listener);

    /**
     * Method to apply effect
     *
     * @param effect effect we have to apply
     */
    void applyEffect(@NonNull VisualMaskEffectDrawable effect);
}
