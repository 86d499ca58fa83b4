/*
 * Converts an RGB OpenGL texture into planar I420 bytes on the GPU and reads them back with
 * glReadPixels. The constructor needs a current GL context and builds three things: a framebuffer
 * sized for the packed output, a full-screen quad in two vertex buffers, and the shader program.
 * Each convert call draws that quad three times, once per plane, with that plane's coefficient row
 * and viewport; every RGBA output texel packs four neighbouring samples. The whole framebuffer is
 * then read into the caller's buffer. clear deletes these GL objects, so convert must not be
 * called after it.
 */
package com.fenriro.sdk.offscreen;

import android.opengl.GLES20;
import android.util.Size;

import androidx.annotation.NonNull;

import com.fenriro.sdk.internal.gl.GlUtils;
import com.fenriro.sdk.core.gl.RenderBuffer;

import java.nio.ByteBuffer;

public class YUVConverterMod {
    /**
     * Direction of the per-sample step in convert: the X modes step along the texture's x axis,
     * the Y modes along its y axis, and the NEG modes walk backwards.
     */
    public static final int     CONV_MODE_STEP_NEG_Y        = 3;
    public static final int     CONV_MODE_STEP_Y            = 2;
    public static final int     CONV_MODE_STEP_X            = 0;
    public static final int     CONV_MODE_STEP_NEG_X        = 1;
    
    private static final String SHADER_VEC_PROG =
            "uniform mat4 uTexMatrix;\n"                                                +
                    "attribute vec4 a_position;\n"                                      +
                    "attribute vec2 a_texCoord;\n"                                      +
                    "varying vec2 tc;\n"                                                +
                    "void main() {\n"                                                   +
                    "  gl_Position = a_position;\n"                                     +
                    "  vec4 texCoord = vec4(a_texCoord, 0.0, 1.0);\n"                   +
                    "  tc = (uTexMatrix * texCoord).xy;\n"                              +
                    "}\n";
    /**
     * Each output channel is one plane sample, computed as coeffs.a plus the dot product of
     * coeffs.rgb with the RGB read at -1.5, -0.5, +0.5 and +1.5 steps from the fragment's
     * coordinate, so one RGBA texel holds four consecutive samples.
     */
    private static final String SHADER_FRAG_PROG =
            "precision highp float;\n"                                        +
                    "uniform vec2 xUnit;\n"                                   +
                    "varying vec2 tc;\n"                                      +
                    "uniform vec4 coeffs;\n"                                  +
                    "uniform sampler2D s_baseMap;\n"                          +
                    "void main()  {\n"                                        +
                    "  gl_FragColor.r = coeffs.a + dot(coeffs.rgb, texture2D(s_baseMap, tc - 1.5 * xUnit).rgb);\n" +
                    "  gl_FragColor.g = coeffs.a + dot(coeffs.rgb, texture2D(s_baseMap, tc - 0.5 * xUnit).rgb);\n" +
                    "  gl_FragColor.b = coeffs.a + dot(coeffs.rgb, texture2D(s_baseMap, tc + 0.5 * xUnit).rgb);\n" +
                    "  gl_FragColor.a = coeffs.a + dot(coeffs.rgb, texture2D(s_baseMap, tc + 1.5 * xUnit).rgb);\n" +
                    "}\n";

    /**
     * Float offsets into a conversion matrix at which each plane's four-value row begins.
     */
    private static final int offsetToYPlaneCoeffs = 0;
    private static final int offsetToUPlaneCoeffs = 4;
    private static final int offsetToVPlaneCoeffs = 8;
    private final int mAttributePosition;
    private final int mAttributeTextureCoord;
    private final int mCoeffsLocation;           // handle to coeffs plane scale
                                                 // matrices
    private final Size mFrameSizeYUV;
    private final Size mOutputFrameSize;
    private final RenderBuffer mFrameBufferYUV;
    private final Size mPlaneSizeY;
    private final Size mPlaneSizeUV;
    private final int mProgramHandle;
    /**
     * Location of the vec2 xUnit uniform, which receives the (xUnit, yUnit) step before each plane
     * is drawn.
     */
    private final int mTextureLocation;          // handle to plane xUnit matrices
    private final int mUniformSampler;           // sampler
    private final int mUniformTextureMatrix;
    /**
     * Index 0 holds vertex positions and index 1 texture coordinates, as bound in convert.
     */
    private final int[] mVBO;
    private final int mVertexCount;

    /**
     * Clip-space corners in triangle-strip order, so four vertices give two triangles covering the
     * whole viewport.
     */
    private static final float[] RECTANGLE_VERTICES = {
            -1.0f, -1.0f, 0.0f, // bottom left
            1.0f, -1.0f, 0.0f, // bottom right
            -1.0f, 1.0f, 0.0f, // top left
            1.0f, 1.0f, 0.0f // top right
    };

    private static final float[] RECTANGLE_UV_COORDS = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };

    /**
     * Each row holds three weights for R, G and B, followed by the constant offset that the shader
     * reads as coeffs.a.
     */
    private static final float[] MAT_CVT_TO_BT601_VIDEO_RANGE = {
            +0.256788f, +0.504129f, +0.0979059f, 0.0627451f, // Y coeffs
            -0.148223f, -0.290993f, +0.439216f, 0.501961f, // U coeffs
            +0.439216f, -0.367788f, -0.0714274f, 0.501961f // V coeffs
    };

    private static final float[] MAT_CVT_TO_BT601_FULL_RANGE = {
            +0.299f, +0.587f, +0.114f, +0.0f, // Y coeffs
            -0.16873589f, -0.3312641f, +0.5f, +0.5f, // U coeffs
            +0.5f, -0.41868758f, -0.08131241f, +0.5f // V coeffs
    };

    private static final float[] MAT_CVT_TO_BT709_VIDEO_RANGE = {
            +0.18258588f, 0.6142306f, +0.06200706f, 0.0627451f, // Y coeffs
            -0.10064373f, -0.33857197f, +0.4392157f, 0.5019608f, // U coeffs
            +0.4392157f, -0.39894217f, -0.040273525f, 0.5019608f // V coeffs
    };

    private static final float[] MAT_CVT_TO_BT709_FULL_RANGE = {
            +0.2126f, +0.7152f, +0.0722f, +0.0f, // Y coeffs
            -0.11457211f, -0.3854279f, +0.5f, +0.5019608f, // U coeffs
            +0.5f, -0.4541529f, -0.04584709f, +0.5019608f // V coeffs
    };

    /**
     * Returns null for any format other than the four I420 variants below.
     */
    private float[] getConvertionMatrix(@NonNull final OEPImageFormat format) {
        switch (format) {
            case I420_BT601_VIDEO:
                return MAT_CVT_TO_BT601_VIDEO_RANGE;
            case I420_BT601_FULL:
                return MAT_CVT_TO_BT601_FULL_RANGE;
            case I420_BT709_VIDEO:
                return MAT_CVT_TO_BT709_VIDEO_RANGE;
            case I420_BT709_FULL:
                return MAT_CVT_TO_BT709_FULL_RANGE;
            default:
                break;
        }

        return null;
    }

    public YUVConverterMod(final int width, final int height) {
        // width is divided by 4 because RGBA is 4 channels of one byte
        final int currentWidth = width + 7 & 0xFFFFFFF8;
        // The height is doubled so the Y plane (height rows) sits below U and V (height / 2 rows
        // each); for 640x480 the framebuffer is 160x960 texels, which reads back as 614400 bytes.
        mFrameSizeYUV = new Size(currentWidth / 4, height * 2);
        mPlaneSizeY = new Size(width / 4, height);
        // Chroma is halved in both directions, so a 640-wide image gives 320 samples per row,
        // packed into 80 texels.
        mPlaneSizeUV = new Size(width / 8, height / 2);
        mFrameBufferYUV = RenderBuffer.prepareFrameBuffer(mFrameSizeYUV.getWidth(), mFrameSizeYUV.getHeight());
        mOutputFrameSize = new Size(width, height);
        mVBO = GlUtils.setupVertexTextureBuffers(RECTANGLE_VERTICES, RECTANGLE_UV_COORDS);
        mProgramHandle = GlUtils.loadProgram(SHADER_VEC_PROG, SHADER_FRAG_PROG);
        mAttributePosition = GLES20.glGetAttribLocation(mProgramHandle, "a_position");
        mAttributeTextureCoord = GLES20.glGetAttribLocation(mProgramHandle, "a_texCoord");
        mUniformTextureMatrix = GLES20.glGetUniformLocation(mProgramHandle, "uTexMatrix");
        mUniformSampler = GLES20.glGetUniformLocation(mProgramHandle, "s_baseMap");
        mTextureLocation = GLES20.glGetUniformLocation(mProgramHandle, "xUnit");
        mCoeffsLocation = GLES20.glGetUniformLocation(mProgramHandle, "coeffs");
        mVertexCount = RECTANGLE_VERTICES.length / 3;
        // Reads and discards one pending GL error flag so that it is not reported against later GL
        // calls.
        GLES20.glGetError();
    }

    /**
     * Releases the framebuffer, the program and both vertex buffers, which requires the
     * constructor's GL context to be current.
     */
    public void clear() {
        mFrameBufferYUV.clear();
        GLES20.glDeleteProgram(mProgramHandle);
        GLES20.glDeleteBuffers(mVBO.length, mVBO, 0);
    }

    /**
     * texMatrix transforms the quad's texture coordinates before sampling. buffer must have room
     * for the whole framebuffer: width rounded up to 8, times height, times 2 bytes.
     */
    public void convert(final int textureId, @NonNull final ByteBuffer buffer, @NonNull final float[] texMatrix,
                        final int convMode, @NonNull final OEPImageFormat format) {
        // Get conversion matrix.
        final float[] convMatrix = getConvertionMatrix(format);

        // use the program
        GLES20.glUseProgram(mProgramHandle);

        // no blending
        GLES20.glDisable(GLES20.GL_BLEND);

        // Load the vertex data
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVBO[0]);
        GLES20.glVertexAttribPointer(mAttributePosition, 3, GLES20.GL_FLOAT, false, 3 * 4, 0);
        GLES20.glEnableVertexAttribArray(mAttributePosition);

        // Load the texture coordinate data
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVBO[1]);
        GLES20.glVertexAttribPointer(mAttributeTextureCoord, 2, GLES20.GL_FLOAT, false, 2 * 4, 0);
        GLES20.glEnableVertexAttribArray(mAttributeTextureCoord);

        GLES20.glUniformMatrix4fv(mUniformTextureMatrix, 1, false, texMatrix, 0);

        // set input texture sampler
        GlUtils.setupSampler(0, mUniformSampler, textureId, false);

        // output
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferYUV.getFrameBufferId());

        // One step is one output pixel in normalised texture units; for width 640 and
        // CONV_MODE_STEP_X it is 1/640, so the four samples lie 0.5 and 1.5 pixels on either side.
        // Any other convMode leaves both steps at zero, and all four channels then sample the same
        // point.
        float xUnit = 0.0f;
        float yUnit = 0.0f;
        if (convMode == CONV_MODE_STEP_X) {
            xUnit = +1.0f / mOutputFrameSize.getWidth();
        } else if (convMode == CONV_MODE_STEP_NEG_X) {
            xUnit = -1.0f / mOutputFrameSize.getWidth();
        } else if (convMode == CONV_MODE_STEP_Y) {
            yUnit = +1.0f / mOutputFrameSize.getWidth();
        } else if (convMode == CONV_MODE_STEP_NEG_Y) {
            yUnit = -1.0f / mOutputFrameSize.getWidth();
        }

        // Convert to YUV420
        // Y Plane
        GLES20.glUniform4fv(mCoeffsLocation, 1, convMatrix, offsetToYPlaneCoeffs);
        GLES20.glUniform2f(mTextureLocation, xUnit, yUnit);
        // The Y plane fills the bottom-left width/4 by height texels of the framebuffer.
        GLES20.glViewport(0, 0, mPlaneSizeY.getWidth(), mPlaneSizeY.getHeight());
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mVertexCount);

        // For width 640 the step becomes 2/640, so neighbouring chroma samples are two source
        // pixels apart.
        xUnit *= 2.0f; // y vs x resolution for UV planes is reduced
        yUnit *= 2.0f; // y vs x resolution for UV planes is reduced

        // U Plane
        GLES20.glUniform4fv(mCoeffsLocation, 1, convMatrix, offsetToUPlaneCoeffs);
        GLES20.glUniform2f(mTextureLocation, xUnit, yUnit);
        // U starts at row height and is height/2 rows tall; only the first width/8 texels of each
        // of its rows are drawn.
        GLES20.glViewport(0, mPlaneSizeY.getHeight(), mPlaneSizeUV.getWidth(), mPlaneSizeUV.getHeight());
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mVertexCount);

        // V Plane
        GLES20.glUniform4fv(mCoeffsLocation, 1, convMatrix, offsetToVPlaneCoeffs);
        GLES20.glUniform2f(mTextureLocation, xUnit, yUnit);
        // V sits directly above U, starting at row height + height/2, and so ends at row 2 *
        // height, the framebuffer's top.
        GLES20.glViewport(0, mPlaneSizeY.getHeight() + mPlaneSizeUV.getHeight(), mPlaneSizeUV.getWidth(),
                mPlaneSizeUV.getHeight());
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mVertexCount);

        // Read the packed planes into the buffer
        GLES20.glReadPixels(0, 0, mFrameSizeYUV.getWidth(), mFrameSizeYUV.getHeight(), GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, buffer);

        // Clear
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // Restores the default framebuffer, vertex arrays, buffer binding and program, so later GL
        // drawing does not inherit this state.
        GLES20.glDisableVertexAttribArray(mAttributeTextureCoord);
        GLES20.glDisableVertexAttribArray(mAttributePosition);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glUseProgram(0);

        GLES20.glGetError();
    }

    public int getHeight() {
        return mOutputFrameSize.getHeight();
    }

    public int getWidth() {
        return mOutputFrameSize.getWidth();
    }
}
