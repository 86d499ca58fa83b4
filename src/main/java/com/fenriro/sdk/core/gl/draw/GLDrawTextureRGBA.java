/*
 * Draws an RGB texture over a full-screen quad, with alpha taken either from a second mask texture
 * or forced to opaque. The constructor uploads one position buffer and two texture-coordinate
 * buffers, compiles the program and caches attribute and uniform locations; every draw then reads
 * those cached handles. For an external texture it switches only the base sampler to an
 * external-image sampler. The convenience overloads funnel into the int[] draw, which picks
 * opacity by array length, while drawRect takes its own client-side positions and always applies
 * the mask. Construction, drawing and release all issue GL calls, so they need a current GL
 * context.
 */
package com.fenriro.sdk.core.gl.draw;

import android.opengl.GLES20;
import android.opengl.Matrix;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.gl.BnBGLUtils;
import com.fenriro.sdk.core.media.ReleasableObject;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public class GLDrawTextureRGBA implements ReleasableObject, TextureDrawer, TextureDrawerFormat {
    /**
     * Positions go through uVertexMatrix and the base-map coordinate through uTextureMatrix, but
     * the mask coordinate keeps the raw attribute, so a texture transform moves the image and not
     * the mask.
     */
    private static final String SHADER_VEC = "" +
            "   uniform mat4 uTextureMatrix;                     \n " +
            " uniform mat4 uVertexMatrix;                      \n " +
            " attribute vec4 a_position;                       \n " +
            " attribute vec2 a_texCoord;                       \n " +
            " varying vec2 v_texCoord;                         \n " +
            " varying vec2 v_shapeMaskTexCoord;                \n " +
            " void main()                                      \n " +
            " {                                                \n " +
            "    gl_Position = uVertexMatrix * a_position;     \n " +
            "    vec4 texCoord = vec4(a_texCoord, 0.0, 1.0);   \n " +
            "    v_texCoord = (uTextureMatrix * texCoord).xy;  \n " +
            "    v_shapeMaskTexCoord = texCoord.xy;            \n " +
            " }                                                \n";

    /**
     * Alpha is max(mask red, u_opaque): with u_opaque 1 the output alpha is always 1.0, and with 0
     * it is the mask's red value, e.g. red 0.25 gives alpha 0.25. The base texture's own alpha is
     * dropped.
     */
    private static final String SHADER_FRAG = "" +
            "   precision mediump float;                              \n " +
            " varying vec2 v_texCoord;                              \n " +
            " varying vec2 v_shapeMaskTexCoord;                     \n " +
            " uniform sampler2D s_baseMap;                          \n " +
            " uniform sampler2D s_alpha;                            \n " +
            " uniform float u_opaque;                               \n " +
            " void main()                                           \n " +
            " {                                                     \n " +
            "    float alpha = max(texture2D(s_alpha, v_shapeMaskTexCoord).r, u_opaque); \n " +
            "    gl_FragColor = vec4(texture2D(s_baseMap, v_texCoord).rgb, alpha);   \n " +
            " }                                                                      \n";

    private static final float DEPTH = 0.0f;
    /**
     * Four x,y,z corners ordered bottom-left, bottom-right, top-left, top-right, which a triangle
     * strip turns into two triangles covering clip space from -1 to 1.
     */
    private static final float[] RECTANGLE_VERTEX = new float[]{-1, -1, DEPTH, 1, -1, DEPTH, -1, 1, DEPTH, 1, 1, DEPTH};
    /**
     * One u,v pair per corner above, with v inverted, so the bottom-left corner (-1,-1) samples
     * (0,1).
     */
    private static final float[] RECTANGLE_TEXTURE = new float[]{0, 1, 1, 1, 0, 0, 1, 0};
    /**
     * Same corners without the inversion, so (-1,-1) samples (0,0); used when swapTexCoords is
     * true.
     */
    private static final float[] RECTANGLE_TEXTURE_SWAP = new float[]{0, 0, 1, 0, 0, 1, 1, 1};
    private final int mVertexCount;
    private final float[] mIdentityMatrix;
    /**
     * Buffer ids: index 0 holds positions, 1 the inverted coordinates, 2 the uninverted ones.
     */
    private final int[] mVBO;

    private final boolean mExternalTexture;
    private final int mProgramHandle;
    private final int mAttributePosition;
    private final int mAttributeTextureCoord;
    private final int mUniformVertexMatrix;
    private final int mUniformTextureMatrix;
    /**
     * Index 0 is the base map, set up on texture unit 0; index 1 is the mask, set up on unit 1.
     */
    private final int[] mUniformSamplers;
    private final int mUniformOpaque;

    public GLDrawTextureRGBA(boolean externalTexture) {
        // 12 floats / 3 per vertex = 4 vertices for glDrawArrays.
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
            // Only the base-map declaration is rewritten, so s_alpha stays a plain sampler2D,
            // matching the non-external setup of unit 1 in the draw methods. The extension
            // directive has to precede the shader's first statement, hence it is prepended.
            frag = "#extension GL_OES_EGL_image_external : require\n" + frag.replace("sampler2D s_baseMap", "samplerExternalOES s_baseMap");
        }

        mExternalTexture = externalTexture;

        mProgramHandle = BnBGLUtils.loadProgram(SHADER_VEC, frag);
        BnBGLUtils.checkGlError("Load Program");

        mAttributePosition = GLES20.glGetAttribLocation(mProgramHandle, "a_position");
        mAttributeTextureCoord = GLES20.glGetAttribLocation(mProgramHandle, "a_texCoord");
        mUniformVertexMatrix = GLES20.glGetUniformLocation(mProgramHandle, "uVertexMatrix");
        mUniformTextureMatrix = GLES20.glGetUniformLocation(mProgramHandle, "uTextureMatrix");

        mUniformSamplers = new int[2];
        mUniformSamplers[0] = GLES20.glGetUniformLocation(mProgramHandle, "s_baseMap");
        mUniformSamplers[1] = GLES20.glGetUniformLocation(mProgramHandle, "s_alpha");
        mUniformOpaque = GLES20.glGetUniformLocation(mProgramHandle, "u_opaque");
    }

    public void draw(int texture) {
        draw(false, texture, mIdentityMatrix, mIdentityMatrix);
    }

    /**
     * Draws with caller-supplied positions instead of the stored quad. The buffer is rewound and
     * read as 3 floats per vertex, and four vertices are drawn, so it must hold at least 12
     * floats. u_opaque is fixed to 0, so alpha always comes from alphaTexture.
     */
    public void drawRect(
            @NonNull FloatBuffer vertexBufferRect,
            int texture,
            int alphaTexture,
            boolean swapTexCoords,
            @NonNull float[] vertexMatrix,
            @NonNull float[] textureMatrix) {

        // The program must be current before the glUniform calls below, since they apply to the
        // current program.
        GLES20.glUseProgram(mProgramHandle);

        {
            // Stride 4 * 3 = 12 bytes: one x, y and z float per vertex.
            GLES20.glVertexAttribPointer(mAttributePosition, 3, GLES20.GL_FLOAT, false, 4 * 3, ((Buffer) vertexBufferRect).rewind());
            GLES20.glEnableVertexAttribArray(mAttributePosition);
        }

        {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, swapTexCoords ? mVBO[2] : mVBO[1]);
            GLES20.glVertexAttribPointer(mAttributeTextureCoord, 2, GLES20.GL_FLOAT, false, 4 * 2, 0);
            GLES20.glEnableVertexAttribArray(mAttributeTextureCoord);
        }

        GLES20.glUniformMatrix4fv(mUniformVertexMatrix, 1, false, vertexMatrix, 0);
        GLES20.glUniformMatrix4fv(mUniformTextureMatrix, 1, false, textureMatrix, 0);

        BnBGLUtils.setupSampler(0, mUniformSamplers[0], texture, mExternalTexture);
        BnBGLUtils.setupSampler(1, mUniformSamplers[1], alphaTexture, false);
        GLES20.glUniform1f(mUniformOpaque, 0f);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mVertexCount);

        // Undoes this method's GL state, so later GL code does not inherit the enabled attribute
        // arrays, the bound buffer or the program.
        GLES20.glDisableVertexAttribArray(mAttributePosition);
        GLES20.glDisableVertexAttribArray(mAttributeTextureCoord);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glUseProgram(0);
    }

    /**
     * Deletes the program and all three buffers; the stale ids stay in the final fields, so no
     * draw may follow.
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

        // A single texture has no alpha mask, so the textures overload draws it opaque.
        draw(swapTexCoords, new int[]{texture}, vertexMatrix, textureMatrix);
    }

    /**
     * The two-element array makes the textures overload set u_opaque to 0, so alpha comes from
     * alphaTexture.
     */
    public void draw(
            boolean swapTexCoords,
            int texture,
            int alphaTexture,
            @NonNull float[] vertexMatrix,
            @NonNull float[] textureMatrix) {
        draw(swapTexCoords, new int[]{texture, alphaTexture}, vertexMatrix, textureMatrix);
    }

    /**
     * Draws the stored quad with textures[0] as the base image and an optional textures[1] as the
     * mask. An empty array throws ArrayIndexOutOfBoundsException at textures[0], and entries past
     * index 1 are ignored.
     */
    @Override
    public void draw(
            boolean swapTexCoords,
            @NonNull int[] textures,
            @NonNull float[] vertexMatrix,
            @NonNull float[] textureMatrix) {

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

        BnBGLUtils.setupSampler(0, mUniformSamplers[0], textures[0], mExternalTexture);
        // One texture gives u_opaque 1 and full alpha; two or more give 0, so alpha follows the
        // mask set up next on unit 1.
        GLES20.glUniform1f(mUniformOpaque, textures.length < 2 ? 1f : 0f);
        if (textures.length > 1) BnBGLUtils.setupSampler(1, mUniformSamplers[1], textures[1], false);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mVertexCount);

        GLES20.glDisableVertexAttribArray(mAttributePosition);
        GLES20.glDisableVertexAttribArray(mAttributeTextureCoord);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glUseProgram(0);
    }

    /**
     * textureType is ignored; every type is drawn as RGB with the mask rule above.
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
     * The constructor calls this before compiling, so an override can supply another fragment
     * shader; it then runs before any subclass field is initialised.
     */
    @NonNull
    public String getShaderFrag() {
        return SHADER_FRAG;
    }
}
