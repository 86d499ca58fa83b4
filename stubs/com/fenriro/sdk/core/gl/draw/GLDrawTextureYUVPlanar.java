// Stand-in for the video SDK's YUV (planar) texture drawer
// (com.fenriro.sdk.core.gl.draw.GLDrawTextureYUVPlanar), which the tree does not hold: it draws nothing.
package com.fenriro.sdk.core.gl.draw;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.media.ReleasableObject;

public class GLDrawTextureYUVPlanar implements ReleasableObject, TextureDrawer {

    public GLDrawTextureYUVPlanar(boolean externalTexture) {
    }

    @Override
    public void draw(boolean swapTexCoords, @NonNull int[] textures, @NonNull float[] vertexMatrix, @NonNull float[] textureMatrix) {
    }

    @Override
    public void release() {
    }
}
