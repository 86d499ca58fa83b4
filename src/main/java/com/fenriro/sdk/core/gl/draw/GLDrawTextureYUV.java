/*
 * Routes each YUV draw to either a planar or a semi-planar drawer, chosen per call by textureType.
 * Both drawers are built eagerly with the same external-texture flag, so both programs exist even
 * if only one layout is drawn. They are also released together.
 */
package com.fenriro.sdk.core.gl.draw;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.media.ReleasableObject;

public class GLDrawTextureYUV implements ReleasableObject, TextureDrawerFormat {

    private final GLDrawTextureYUVPlanar mDrawerPlanar;
    private final GLDrawTextureYUVSemiPlanar mDrawerSemiPlanar;

    public GLDrawTextureYUV() {
        // Defaults to regular 2D textures rather than external images.
        this(false);
    }

    public GLDrawTextureYUV(boolean externalTexture) {
        mDrawerPlanar = new GLDrawTextureYUVPlanar(externalTexture);
        mDrawerSemiPlanar = new GLDrawTextureYUVSemiPlanar(externalTexture);
    }

    @Override
    public void draw(
            int textureType,
            boolean swapTexCoords,
            @NonNull int[] textures,
            @NonNull float[] vertexMatrix,
            @NonNull float[] textureMatrix) {

        // 19 selects the planar layout, everything else is drawn as semi-planar
        if (textureType == 19) {
            mDrawerPlanar.draw(swapTexCoords, textures, vertexMatrix, textureMatrix);
        } else {
            mDrawerSemiPlanar.draw(swapTexCoords, textures, vertexMatrix, textureMatrix);
        }
    }

    /**
     * Both drawers were created in the constructor, so both are released here.
     */
    @Override
    public void release() {
        mDrawerPlanar.release();
        mDrawerSemiPlanar.release();
    }
}
