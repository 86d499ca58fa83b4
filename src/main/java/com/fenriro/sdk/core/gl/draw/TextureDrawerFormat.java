package com.fenriro.sdk.core.gl.draw;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.media.ReleasableObject;

/**
 * A drawer for frames of a given texture type (a color format) that owns GL resources.
 */
public interface TextureDrawerFormat extends ReleasableObject {
    void draw(int textureType, boolean swapTexCoords, @NonNull int[] textures, @NonNull float[] vertexMatrix, @NonNull float[] textureMatrix);
}
