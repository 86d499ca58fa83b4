/*
 * Draws a GL texture through a shader into an offscreen framebuffer, using the orientation and
 * flip set on the superclass, then reads the pixels back into a caller's ByteBuffer. In RGBA mode
 * a copy shader fills a framebuffer whose width is the 8-aligned stride. In I420 mode each RGBA
 * output pixel packs four consecutive samples, so a framebuffer of stride/4 by 1.5×height holds
 * the Y plane, with U and V side by side below it. setFormat picks the mode and rebuilds the
 * shader, setOrientation sets the sampling direction, and prepare keeps the framebuffer and steps
 * in sync. The static helpers give the matching buffer size, offsets and strides.
 */
package com.fenriro.sdk.internal.gl;

import android.opengl.GLES20;
import android.util.Size;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.gl.RenderBuffer;
import com.fenriro.sdk.effect_player.ColorRange;
import com.fenriro.sdk.effect_player.ColorStd;
import com.fenriro.sdk.internal.YuvConversionMatrices;
import com.fenriro.sdk.player.Orientation;
import com.fenriro.sdk.types.PixelFormat;

import java.nio.ByteBuffer;

public class GLOrientableTextureReader extends GLFrameSurfaceHandler
{

    /**
     * Each channel is coeffs.rgb dotted with an RGB tap plus coeffs.a. The four taps sit at -1.5,
     * -0.5, +0.5 and +1.5 steps of xUnit around the fragment, so r, g, b and a hold four
     * consecutive output samples.
     */
    private static final String FRAGMENT_SHADER_PROGRAM_I420 =
            "#version 300 es\n"+
            "precision mediump float;\n" +
            "uniform vec2 xUnit;\n" +
            "uniform vec4 coeffs;\n" +

            "uniform sampler2D sTexture;\n" +

            "in vec2 vTexCoord;\n" +

            "out vec4 outFragColor;\n" +
            "void main() {\n" +
            "  outFragColor.r = coeffs.a + dot(coeffs.rgb, texture(sTexture, vTexCoord - 1.5 * xUnit).rgb);\n" +
            "  outFragColor.g = coeffs.a + dot(coeffs.rgb, texture(sTexture, vTexCoord - 0.5 * xUnit).rgb);\n" +
            "  outFragColor.b = coeffs.a + dot(coeffs.rgb, texture(sTexture, vTexCoord + 0.5 * xUnit).rgb);\n" +
            "  outFragColor.a = coeffs.a + dot(coeffs.rgb, texture(sTexture, vTexCoord + 1.5 * xUnit).rgb);\n" +
            "}\n";

    private static final String FRAGMENT_SHADER_PROGRAM_PLANAR =
            "#version 300 es\n"+
            "precision mediump float;\n" +

            "uniform sampler2D sTexture;\n" +

            "in vec2 vTexCoord;\n" +

            "out vec4 outFragColor;\n" +
            "void main()  {\n" +
            "  outFragColor = texture(sTexture, vTexCoord);\n" +
            "}\n";

    /**
     * After an init method exactly one usage flag is true; mProcessorWasChanged tells prepare to
     * drop the framebuffer, whose size depends on the mode.
     */
    private boolean mYuvProcessorUsing = false;
    private boolean mPlanarProcessorUsing = false;
    private boolean mProcessorWasChanged = false;

    private GLShaderProgram mShader;
    private int mUniformSampler;

    private int mPixelStepLocation;

    private int mCoeffsLocation;

    /**
     * Three groups of four floats, read at offsets 0, 4 and 8 for the Y, U and V passes; set only
     * by the colour-standard setFormat.
     */
    private float[] mCvtMat;

    private RenderBuffer mFrameBuffer;

    private Size mSize;
    private Size mHalfSize;

    /**
     * Entries 0-1 step the luma pass and entries 2-3, doubled, step the chroma passes; rebuilt
     * from mPixelStepSign whenever mUpdateSteps is set.
     */
    private float [] mPixelSteps;
    private float [] mPixelStepSign;

    private boolean mUpdateSteps = true;

    /**
     * Reloads the matrix on every call, but rebuilds the shader only when coming from RGBA mode.
     */
    public void setFormat(ColorStd yuvStd, ColorRange yuvRange) {
        mCvtMat = YuvConversionMatrices.getConvMatrixFromRgbToYuv(yuvStd, yuvRange);
        if(!mYuvProcessorUsing) {
            initYuvProcessor();
        }
    }

    /**
     * Any format other than RGBA throws before the current mode is touched.
     */
    public void setFormat(PixelFormat format) {
        if (format != PixelFormat.RGBA) {
            throw new RuntimeException("Unsupported pxiel format: " + format);
        }
        if(!mPlanarProcessorUsing) {
            initPlanarProcessor();
        }

    }

    public GLOrientableTextureReader() {
        setFormat(PixelFormat.RGBA);
    }

    /**
     * Example: 100x50 gives stride 104 and 104*50*4 = 20800 bytes, exactly what glReadPixels
     * writes in RGBA mode.
     */
    public static int calculateMinBufferSize(int width, int height, PixelFormat format) {
        if (format != PixelFormat.RGBA) {
            throw new RuntimeException("Unsupported pxiel format: " + format);
        }

        return calculateStrideForPlane(width, 0) * height * 4;
    }

    /**
     * Example: 100x50 gives 104*50*3/2 = 7800 bytes, matching the 26x75 RGBA framebuffer read in
     * YUV mode; for odd heights it slightly exceeds the read.
     */
    public static int calculateMinYuvBufferSize(int width, int height) {
        return calculateStrideForPlane(width, 0) * height * 3 / 2;
    }


    /**
     * Each chroma row holds U in its left half and V in its right, so V starts half a stride after
     * U. Example: width 100, height 50 gives 5200 for U and 5252 for V; any other plane value
     * returns 0.
     */
    public static int calculateOffsetForPlane(int width, int height, int plane) {
        if (plane == 1) {
            return calculateStrideForPlane(width, 0) * height;
        }else if (plane == 2) {
            final int stride = calculateStrideForPlane(width, 0);
            return stride * height + stride / 2;
        }else {
            return 0;
        }
    }

    public static int[] calculateOffsets(int width, int height) {
        int [] offs = new int [] { 0, 0, 0};
        offs[0] = 0;
        int stride = calculateStrideForPlane(width, 0);
        offs[1] = height * stride;
        offs[2] = height * stride + stride / 2;


        return offs;
    }

    /**
     * Rounds up to a multiple of 8 whatever the plane, e.g. 100 to 104. This keeps stride/4 even,
     * so the YUV framebuffer splits exactly into U and V halves.
     */
    public static int calculateStrideForPlane(int width, int plane) {
        return (width + 7) & ~7;
    }

    /**
     * All three strides are the full luma stride because U and V share each chroma row.
     */
    public static int[] calculateStrides(int width) {
        int strides[] = new int [] { 0, 0, 0};
        strides[0] = calculateStrideForPlane(width, 0);
        strides[1] = strides[0];
        strides[2] = strides[0];
        return strides;
    }

    /**
     * The init methods call this first, so at most one program is alive.
     */
    private void clearProcessor() {
        if (mShader != null) {
            mShader.close();
            mShader = null;
        }
        mPlanarProcessorUsing = false;
        mYuvProcessorUsing = false;
    }

    private void initPlanarProcessor() {
        clearProcessor();

        mShader = new GLShaderProgram(VERTEX_SHADER_PROGRAM, FRAGMENT_SHADER_PROGRAM_PLANAR);
        mUniformSampler = mShader.getUniformLocation("sTexture");

        mPlanarProcessorUsing = true;
        mProcessorWasChanged = true;

        GlUtils.checkGlErrorNoException("GLOrientableTextureReader.initPlanarProcessor");
    }

    private void initYuvProcessor() {
        clearProcessor();

        mShader = new GLShaderProgram(VERTEX_SHADER_PROGRAM, FRAGMENT_SHADER_PROGRAM_I420);
        mUniformSampler = mShader.getUniformLocation("sTexture");
        // xUnit and coeffs exist only in the I420 shader; the planar path never sets them.
        mPixelStepLocation = mShader.getUniformLocation("xUnit");
        mCoeffsLocation = mShader.getUniformLocation("coeffs");

        mYuvProcessorUsing = true;
        mProcessorWasChanged = true;

        GlUtils.checkGlErrorNoException("GLOrientableTextureReader.initYuvProcessor");
    }

    /**
     * Example: 100x50 gives 104x50 in RGBA mode or 26x75 in YUV mode. If neither flag is set, both
     * sizes stay 0.
     */
    private void prepare(int width, int height) {
        int w = 0,h = 0;

        if (mPlanarProcessorUsing){
            w = calculateStrideForPlane(width,0);
            h = height;
        } else if(mYuvProcessorUsing) {
            w = calculateStrideForPlane(width,0) / 4;
            h = height + height/ 2;
        }

        // Check valid buffer
        if(mFrameBuffer != null && (mFrameBuffer.getWidth() != w || mFrameBuffer.getHeight() != h || mProcessorWasChanged)) {
            mFrameBuffer.clear();
            mFrameBuffer = null;
            mUpdateSteps = true;
            mProcessorWasChanged = false;
        }

        if (mFrameBuffer == null) {
            mSize = new Size(w, height);
            mHalfSize = new Size(w / 2, height / 2);
            mFrameBuffer = RenderBuffer.prepareFrameBuffer(w, h);
        }
        // Both components are divided by the texture width, e.g. UP without flip at width 100
        // gives {0.01, 0, 0.02, 0}. This needs mPixelStepSign from setOrientation.
        if (mUpdateSteps) {
            float pxx = mPixelStepSign[0] / width;
            float pxy = mPixelStepSign[1] / width;

            mPixelSteps = new float[]{pxx, pxy, pxx * 2, pxy * 2};
            mUpdateSteps = false;
        }
    }

    @Override
    public void close() {
        clearProcessor();
        if (mFrameBuffer != null) {
            mFrameBuffer.clear();
            mFrameBuffer = null;
        }
        super.close();
    }


    /**
     * dstBbuffer needs room for the whole framebuffer, width*height*4 bytes, which the
     * calculateMin helpers cover. prepare runs first so the shader and framebuffer match the
     * current mode.
     */
    public void readOrientedTextureData(int textureId, int textureWidth, int textureHeight, @NonNull ByteBuffer dstBbuffer) {
        prepare(textureWidth, textureHeight);
        mShader.use();
        GlUtils.setupSampler(0, mUniformSampler, textureId, false);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffer.getFrameBufferId());

        // With these states off, each pass writes its pixels unchanged, whatever state earlier
        // rendering left.
        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDisable(GLES20.GL_CULL_FACE); // Disable culling (reverse) faces.

        GLES20.glColorMask(true, true, true, true);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // Y fills the first height rows; U and V take the left and right halves of the next
        // height/2 rows, each pass with its own coefficient group.
        if (mYuvProcessorUsing) {
            float[] coeffs = mCvtMat;

            mShader.setUniformVec4(mCoeffsLocation, coeffs, 0);
            mShader.setUniformVec2(mPixelStepLocation, mPixelSteps,0);
            GLES20.glViewport(0, 0, mSize.getWidth(), mSize.getHeight());
            drawSurface();

            mShader.setUniformVec4(mCoeffsLocation, coeffs, 4);
            mShader.setUniformVec2(mPixelStepLocation, mPixelSteps,2);
            GLES20.glViewport(0, mSize.getHeight(), mHalfSize.getWidth(), mHalfSize.getHeight());
            drawSurface();

            mShader.setUniformVec4(mCoeffsLocation, coeffs, 8);
            mShader.setUniformVec2(mPixelStepLocation, mPixelSteps,2);
            GLES20.glViewport(mHalfSize.getWidth(), mSize.getHeight(), mHalfSize.getWidth(), mHalfSize.getHeight());
            drawSurface();

        } else if (mPlanarProcessorUsing) {
            // Draws at the texture's size; columns beyond it up to the stride keep the cleared
            // colour but are still read back.
            GLES20.glViewport(0, 0, textureWidth, textureHeight);
            drawSurface();
        }
        GLES20.glReadPixels(0,0,mFrameBuffer.getWidth(),mFrameBuffer.getHeight(),
                GLES20.GL_RGBA,GLES20.GL_UNSIGNED_BYTE, dstBbuffer);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLShaderProgram.unuse();
        GlUtils.checkGlErrorNoException("GLOrientableTextureReader.readOrientedTextureData");
    }

    @Override
    public void setOrientation(Orientation orientation, boolean flipX) {

        if(orientation == Orientation.LEFT) {
            orientation = Orientation.RIGHT;
        } else if(orientation == Orientation.RIGHT) {
            orientation = Orientation.LEFT;
        }
        super.setOrientation(orientation, flipX);
        mPixelStepSign = new float[] { 0.f, 0.f};
        switch (orientation) {
            case UP:
                mPixelStepSign[0] = flipX ? -1f : 1f;

                break;
            case LEFT:
                mPixelStepSign[1] = flipX ? -1f : 1f;

                break;
            case DOWN:
                mPixelStepSign[0] = flipX ? 1f : -1f;
                break;
            case RIGHT:
                mPixelStepSign[1] = flipX ? 1f : -1f;

                break;
        }
        mUpdateSteps = true;
    }
}
