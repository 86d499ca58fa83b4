package com.fenriro.sdk.ve.render;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.params.ConsistencyMode;

/**
 * Creates mask renderers. Callers should check supportsMaskRendering before calling
 * createMaskRenderer.
 */
public interface IMaskRendererFactory {

    /**
     * Method to check if SDK supports mask rendering
     *
     * @return true if mask rendering is supported, otherwise false
     */
    boolean supportsMaskRendering();

    /**
     * Method to create an instance of IMaskRenderer
     *
     * @param width       drawing area width
     * @param height      drawing area height
     * @param consistency frame consistency mode of the renderer
     * @return IMaskRenderer instance
     */
    @NonNull
    IMaskRenderer createMaskRenderer(int width, int height, @NonNull ConsistencyMode consistency);
}
