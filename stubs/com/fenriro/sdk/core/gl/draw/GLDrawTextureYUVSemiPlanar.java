// Stand-in for the video SDK's YUV (semi-planar) texture drawer
// (com.fenriro.sdk.core.gl.draw.GLDrawTextureYUVSemiPlanar), which the tree does not hold: it draws nothing.
package com.fenriro.sdk.core.gl.draw;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.media.ReleasableObject;

public class GLDrawTextureYUVSemiPlanar implements ReleasableObject, TextureDrawer {

    public GLDrawTextureYUVSemiPlanar(boolean externalTexture) {
    }

    @Override
    public void draw(boolean swapTexCoords, @NonNull int[] textures, @NonNull float[] vertexMatrix, @NonNull float[] textureMatrix) {
    }

    @Override
    public void release() {
    }
}
