/*
 * Draws one full-screen quad through a shader program built from the given sources. The
 * constructor compiles the program, uploads positions and UVs into two buffers, and looks up the
 * position and texCoord attributes and the iChannel0, iTime and iResolution uniforms. render
 * cannot be overridden. It binds all of these, sets time, resolution and the input sampler, calls
 * the setupRender hook, draws a four-vertex strip and unbinds again. release deletes the program
 * and buffers.
 */
package com.fenriro.sdk.core.effects;

import android.opengl.GLES20;
import android.util.Size;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.gl.BnBGLUtils;

import java.nio.FloatBuffer;

public abstract class BaseRenderer implements EffectRenderer {

    /**
     * The corners run bottom-left, bottom-right, top-left, top-right, and as a triangle strip they
     * form two triangles covering clip space from -1 to 1.
     */
    public static final float[] RECTANGLE_VERTEX = new float[]{
            -1.0f, -1.0f, 0.0f,
            1.0f, -1.0f, 0.0f,
            -1.0f, 1.0f, 0.0f,
            1.0f, 1.0f, 0.0f};

    public static final float[] RECTANGLE_TEXTURE_UV = new float[]{
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f};

    @NonNull
    private final Size mResolution;

    protected final int mProgramHandle;
    private final int mAttributePosition;
    private final int mAttributeTextureUV;

    private final int mUniformSampler;
    private final int mUniformTime;
    private final int mUniformResolution;

    private final int mVertexCount;
    protected final int[] mVBO;

    public BaseRenderer(
            @NonNull String vertexShader,
            @NonNull String fragmentShader,
            @NonNull Size resolution) {
        mResolution = resolution;
        mProgramHandle = BnBGLUtils.loadProgram(vertexShader, fragmentShader);
        mVertexCount = RECTANGLE_VERTEX.length / 3 /* coord */;

        // render binds mVBO[0] as positions and mVBO[1] as UVs, so the array must keep that order.
        mVBO = BnBGLUtils.setupVertexTextureBuffers(RECTANGLE_VERTEX, RECTANGLE_TEXTURE_UV);

        mAttributePosition = GLES20.glGetAttribLocation(mProgramHandle, "position");
        mAttributeTextureUV = GLES20.glGetAttribLocation(mProgramHandle, "texCoord");

        mUniformSampler = GLES20.glGetUniformLocation(mProgramHandle, "iChannel0");
        mUniformTime = GLES20.glGetUniformLocation(mProgramHandle, "iTime");
        mUniformResolution = GLES20.glGetUniformLocation(mProgramHandle, "iResolution");

        BnBGLUtils.checkGlError(" Load " + this);
    }

    @Override
    public void release() {
        GLES20.glDeleteProgram(mProgramHandle);
        GLES20.glDeleteBuffers(mVBO.length, mVBO, 0);
    }

    @Override
    public final void render(
            int frame,
            int matCount,
            FloatBuffer matrix,
            float passedSeconds,
            float deltaSeconds) {
        GLES20.glUseProgram(mProgramHandle);

        // glGetAttribLocation gives -1 when the shader has no active attribute of that name, so
        // that attribute is skipped here and again when disabling.
        if (mAttributePosition >= 0) {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVBO[0]);
            // Stride 12 is three 4-byte floats per vertex; the UV stride below is 8 for two
            // floats.
            GLES20.glVertexAttribPointer(mAttributePosition,
                    3,
                    GLES20.GL_FLOAT,
                    false,
                    12,
                    0);
            GLES20.glEnableVertexAttribArray(mAttributePosition);
        }

        if (mAttributeTextureUV >= 0) {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVBO[1]);
            GLES20.glVertexAttribPointer(mAttributeTextureUV,
                    2,
                    GLES20.GL_FLOAT,
                    false,
                    8,
                    0);
            GLES20.glEnableVertexAttribArray(mAttributeTextureUV);
        }

        // A uniform location of -1 turns these calls into silent no-ops, so a shader may leave out
        // iTime or iResolution.
        GLES20.glUniform1f(mUniformTime, passedSeconds);
        GLES20.glUniform2f(mUniformResolution, mResolution.getWidth(), mResolution.getHeight());

        BnBGLUtils.setupSampler(0,
                mUniformSampler,
                frame,
                false);

        // Runs with the program bound and the standard uniforms set, so an override can set extra
        // uniforms on mProgramHandle before the draw.
        setupRender(passedSeconds);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mVertexCount);

        if (mAttributePosition >= 0) {
            GLES20.glDisableVertexAttribArray(mAttributePosition);
        }
        if (mAttributeTextureUV >= 0) {
            GLES20.glDisableVertexAttribArray(mAttributeTextureUV);
        }
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glUseProgram(0);
    }

    public void setupRender(float deltaTime) {
        // extend here
    }

}
