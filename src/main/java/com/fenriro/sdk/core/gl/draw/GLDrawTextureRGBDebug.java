/*
 * Draws a texture over a full-screen quad and paints three marker colours over it, so the vertex
 * transform and both texture-coordinate mappings can be checked on screen. The constructor uploads
 * the same position and coordinate buffers as the RGBA drawer, compiles the program and caches
 * locations. For an external texture it rewrites every sampler2D. All draw overloads funnel into
 * the int[] draw, which samples only textures[0]. Its GL calls need a current context.
 */
package com.fenriro.sdk.core.gl.draw;

import android.opengl.GLES20;
import android.opengl.Matrix;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.gl.BnBGLUtils;
import com.fenriro.sdk.core.media.ReleasableObject;

public class GLDrawTextureRGBDebug implements ReleasableObject, TextureDrawer, TextureDrawerFormat {
    /**
     * v_position carries clip-space xy after uVertexMatrix, v_texCoordDebug the raw coordinate and
     * v_texCoord the coordinate after uTextureMatrix, so the fragment shader can test each one.
     */
    private static final String SHADER_VEC = "" +
            "   uniform mat4 uTextureMatrix;                     \n " +
            " uniform mat4 uVertexMatrix;                      \n " +
            " attribute vec4 a_position;                       \n " +
            " attribute vec2 a_texCoord;                       \n " +
            " varying vec2 v_texCoord;                         \n " +
            " varying vec2 v_texCoordDebug;                    \n " +
            " varying vec2 v_position;                         \n " +
            " void main()                                      \n " +
            " {                                                \n " +
            "    gl_Position = uVertexMatrix * a_position;     \n " +
            "    v_position = gl_Position.xy;                  \n " +
            "    vec4 texCoord = vec4(a_texCoord, 0.0, 1.0);   \n " +
            "    v_texCoord = (uTextureMatrix * texCoord).xy;  \n " +
            "    v_texCoordDebug = a_texCoord;                 \n " +
            " }                                                \n";

    /**
     * Later assignments win: blue where the transformed coordinate is below 0.1 on both axes,
     * otherwise green where the raw coordinate is, otherwise red in the clip-space corner below
     * -0.75, otherwise the texture colour. With identity matrices both coordinates match, so blue
     * hides green. With the inverted coordinates that square sits at the top-left and red at the
     * bottom-left.
     */
    private static final String SHADER_FRAG = "" +
            "   precision mediump float;                             \n " +
            " varying vec2 v_texCoord;                             \n " +
            " varying vec2 v_position;                             \n " +
            " varying vec2 v_texCoordDebug;                        \n " +
            " uniform sampler2D s_baseMap;                         \n " +
            " void main()                                          \n " +
            " {                                                    \n " +
            "    gl_FragColor = texture2D(s_baseMap, v_texCoord); \n " +
            "    if (v_position.x < -0.75 && v_position.y < -0.75)  gl_FragColor = vec4(1.0, 0.0, 0.0, 1.0); \n " +
            "    if (v_texCoordDebug.x < 0.1 && v_texCoordDebug.y < 0.1)  gl_FragColor = vec4(0.0, 1.0, 0.0, 1.0); \n " +
            "    if (v_texCoord.x < 0.1 && v_texCoord.y < 0.1)  gl_FragColor = vec4(0.0, 0.0, 1.0, 1.0); \n " +
            " }                                                    \n";

    private static final float DEPTH = 0.0f;
    /**
     * Bottom-left, bottom-right, top-left, top-right corners drawn as a two-triangle strip.
     */
    private static final float[] RECTANGLE_VERTEX = new float[]{-1, -1, DEPTH, 1, -1, DEPTH, -1, 1, DEPTH, 1, 1, DEPTH};
    /**
     * v is inverted: corner (-1,1) samples (0,0), which places the coordinate markers at the
     * top-left.
     */
    private static final float[] RECTANGLE_TEXTURE = new float[]{0, 1, 1, 1, 0, 0, 1, 0};
    /**
     * Uninverted pairs, used when swapTexCoords is true.
     */
    private static final float[] RECTANGLE_TEXTURE_SWAP = new float[]{0, 0, 1, 0, 0, 1, 1, 1};
    private final int mVertexCount;
    private final float[] mIdentityMatrix;
    private final int[] mVBO;

    private final boolean mExternalTexture;
    private final int mProgramHandle;
    private final int mAttributePosition;
    private final int mAttributeTextureCoord;
    private final int mUniformVertexMatrix;
    private final int mUniformTextureMatrix;
    private final int mUniformSampler;

    public GLDrawTextureRGBDebug(boolean externalTexture) {
        // 12 floats / 3 per vertex = 4 vertices.
        mVertexCount = RECTANGLE_VERTEX.length / 3;

        mIdentityMatrix = new float[16];
        Matrix.setIdentityM(mIdentityMatrix, 0);

        mVBO = new int[3];
        {
            GLES20.glGenBuffers(mVBO.length, mVBO, 0);
            BnBGLUtils.loadBufferData(mVBO[0], RECTANGLE_VERTEX);
            BnBGLUtils.loadBufferData(mVBO[1], RECTANGLE_TEXTURE);
            BnBGLUtils.loadBufferData(mVBO[2], RECTANGLE_TEXTURE_SWAP);
        }

        String frag = getShaderFrag();
        if (externalTexture) {
            // Replacing every sampler2D is enough here because s_baseMap is the only sampler in
            // the shader.
            frag = "#extension GL_OES_EGL_image_external : require\n" + frag.replace("sampler2D", "samplerExternalOES");
        }

        mExternalTexture = externalTexture;

        mProgramHandle = BnBGLUtils.loadProgram(SHADER_VEC, frag);
        BnBGLUtils.checkGlError("Load Program");

        mAttributePosition = GLES20.glGetAttribLocation(mProgramHandle, "a_position");
        mAttributeTextureCoord = GLES20.glGetAttribLocation(mProgramHandle, "a_texCoord");
        mUniformVertexMatrix = GLES20.glGetUniformLocation(mProgramHandle, "uVertexMatrix");
        mUniformTextureMatrix = GLES20.glGetUniformLocation(mProgramHandle, "uTextureMatrix");

        mUniformSampler = GLES20.glGetUniformLocation(mProgramHandle, "s_baseMap");
    }

    public void draw(int texture) {
        draw(false, texture, mIdentityMatrix, mIdentityMatrix);
    }

    /**
     * Deletes the program and the three buffers; the object must not draw afterwards.
     */
    @Override
    public void release() {
        GLES20.glDeleteProgram(mProgramHandle);
        GLES20.glDeleteBuffers(mVBO.length, mVBO, 0);
    }

    public void draw(boolean swapTexCoords, int texture) {
        draw(swapTexCoords, texture, mIdentityMatrix, mIdentityMatrix);
    }

    public void draw(int texture, @NonNull float[] vertexMatrix, @NonNull float[] textureMatrix) {
        draw(false, texture, vertexMatrix, textureMatrix);
    }

    public void draw(
            boolean swapTexCoords,
            int texture,
            @NonNull float[] vertexMatrix,
            @NonNull float[] textureMatrix) {

        draw(swapTexCoords, new int[]{texture}, vertexMatrix, textureMatrix);
    }

    /**
     * Only textures[0] is sampled, and an empty array throws at that index. With no alpha uniform,
     * output alpha is the texture's own, or 1.0 inside a marker square.
     */
    @Override
    public void draw(
            boolean swapTexCoords,
            @NonNull int[] textures,
            @NonNull float[] vertexMatrix,
            @NonNull float[] textureMatrix) {

        // Must precede the glUniform calls, which target the current program.
        GLES20.glUseProgram(mProgramHandle);

        {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVBO[0]);
            GLES20.glVertexAttribPointer(mAttributePosition, 3, GLES20.GL_FLOAT, false, 4 * 3, 0);
            GLES20.glEnableVertexAttribArray(mAttributePosition);
        }

        {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, swapTexCoords ? mVBO[2] : mVBO[1]);
            GLES20.glVertexAttribPointer(mAttributeTextureCoord, 2, GLES20.GL_FLOAT, false, 4 * 2, 0);
            GLES20.glEnableVertexAttribArray(mAttributeTextureCoord);
        }

        GLES20.glUniformMatrix4fv(mUniformVertexMatrix, 1, false, vertexMatrix, 0);
        GLES20.glUniformMatrix4fv(mUniformTextureMatrix, 1, false, textureMatrix, 0);

        BnBGLUtils.setupSampler(0, mUniformSampler, textures[0], mExternalTexture);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mVertexCount);

        // Clears the arrays, buffer binding and program so later GL code starts without them.
        GLES20.glDisableVertexAttribArray(mAttributePosition);
        GLES20.glDisableVertexAttribArray(mAttributeTextureCoord);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glUseProgram(0);
    }

    /**
     * textureType is ignored; every type takes the same debug path.
     */
    @Override
    public void draw(
            int textureType,
            boolean swapTexCoords,
            @NonNull int[] textures,
            @NonNull float[] vertexMatrix,
            @NonNull float[] textureMatrix) {

        draw(swapTexCoords, textures, vertexMatrix, textureMatrix);
    }

    /**
     * Read by the constructor before compiling, so an override replaces the fragment shader,
     * running before subclass fields are set.
     */
    @NonNull
    public String getShaderFrag() {
        return SHADER_FRAG;
    }
}
