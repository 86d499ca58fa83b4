// Stand-in for the AR SDK's GL helper class (com.fenriro.sdk.internal.gl.GlUtils), which the tree does
// not hold: the same plain GLES calls as the video SDK's BnBGLUtils stand-in.
package com.fenriro.sdk.internal.gl;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.gl.BnBGLUtils;

public final class GlUtils {

    private GlUtils() {
    }

    public static int loadProgram(@NonNull String vertexShader, @NonNull String fragmentShader) {
        return BnBGLUtils.loadProgram(vertexShader, fragmentShader);
    }

    public static void checkGlErrorNoException(@NonNull String op) {
        BnBGLUtils.checkGlErrorNoException(op);
    }

    public static void setupSampler(int unit, int uniform, int texture, boolean externalTexture) {
        BnBGLUtils.setupSampler(unit, uniform, texture, externalTexture);
    }

    @NonNull
    public static int[] setupVertexTextureBuffers(@NonNull float[] vertices, @NonNull float[] textureCoords) {
        return BnBGLUtils.setupVertexTextureBuffers(vertices, textureCoords);
    }
}
