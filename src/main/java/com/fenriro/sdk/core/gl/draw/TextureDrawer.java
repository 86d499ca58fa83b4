package com.fenriro.sdk.core.gl.draw;

import androidx.annotation.NonNull;

/**
 * Draws the given textures as one quad with a vertex and a texture matrix.
 */
public interface TextureDrawer {
    void draw(boolean swapTexCoords, @NonNull int[] textures, @NonNull float[] vertexMatrix, @NonNull float[] textureMatrix);
}
