/*
 * Shows camera frames with no effect applied. pushFrameWithNumber copies each frame into a
 * four-slot ring of FrameBundles and advances the write index. draw renders the newest filled slot
 * into an offscreen RenderBuffer at the preferred size, then draws that texture onto the caller's
 * framebuffer inside a height-fitted, centered viewport. processImage separately converts
 * YUV_420_888 or RGBA_8888 images to rotated 32-bit pixels on the CPU. surfaceCreated must run
 * before draw or captureBlit, and surfaceDestroyed frees the GL objects and all bundles.
 */
package com.fenriro.sdk.core.effects;

import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.Matrix;
import android.util.Size;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.EditorEffectPlayer;
import com.fenriro.sdk.core.EditorInputManager;
import com.fenriro.sdk.core.OnEffectActivatedListener;
import com.fenriro.sdk.core.gl.FrameBundle;
import com.fenriro.sdk.core.gl.GlViewport;
import com.fenriro.sdk.core.gl.RenderBuffer;
import com.fenriro.sdk.core.gl.draw.GLDrawTextureRGB;
import com.fenriro.sdk.core.params.CameraOrientation;
import com.fenriro.sdk.core.params.ConsistencyMode;
import com.fenriro.sdk.core.params.FullImageDataParams;
import com.fenriro.sdk.core.params.PixelFormatType;
import com.fenriro.sdk.core.params.ProcessImageParams;
import com.fenriro.sdk.core.params.TextOnMaskInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import org.jetbrains.annotations.NotNull;

/**
 * Effect player that draws the pushed frames without effects into an offscreen buffer
 * and converts camera images to rotated RGBA on the CPU.
 */
public class SimpleEffectPlayer implements EditorEffectPlayer {

    static {
        // Runs once at class initialization; if the library cannot be loaded, initialization fails
        // with UnsatisfiedLinkError.
        System.loadLibrary("native-core-sdk");
    }

    /**
     * Maps source column x and row y of a width-by-height image to a flat destination index.
     */
    public interface IRotate {
        int getIndex(int width, int height, int x, int y);
    }

    private static final String TAG = "SimpleEffectPlayer";

    /**
     * Ring of frame slots shared by the push and render paths; each access to it holds this
     * object's lock.
     */
    private final FrameBundle[] mFrameBundles = new FrameBundle[4];

    private final float[] mIdentityMatrix = new float[16];
    /**
     * Receives the framebuffer bound when draw starts, so draw can return to it after the
     * offscreen pass.
     */
    private final int[] mExternalFrameBuffer = new int[1];

    private GLDrawTextureRGB mTextureRGB;
    private RenderBuffer mRenderBuffer;
    private GlViewport mScreenViewport;

    /**
     * Slot the next pushed frame goes into; the newest filled slot is the one just before it,
     * wrapping.
     */
    private int mIndexCamera;
    private @NonNull
    Size mPreferredSize;

    // Cache for rotate static methods
    final IRotate mRotateBack = new RotateIndexer(0);
    /**
     * These indexers are built once and shared by getRotate, so none is allocated per processed
     * image.
     */
    final IRotate mRotateFront270 = new RotateIndexer(1);
    final IRotate mRotateFront90 = new RotateIndexer(2);

    public SimpleEffectPlayer(@NonNull Size requestedSize) {
        mPreferredSize = requestedSize;
        mScreenViewport = new GlViewport(requestedSize);
        Matrix.setIdentityM(mIdentityMatrix, 0);
    }

    /**
     * Puts pixel (x, y) at row x, column height-1-y of an output whose rows are height long. In a
     * 4x2 image, (0,0) goes to 1 and (3,1) goes to 6.
     */
    public static int rotateIndexBack(int width, int height, int i, int j) {
        return (i * height) + (height - 1 - j);
    }

    /**
     * Like rotateIndexBack but also reverses the output rows: with width 4 and height 2, (0,0)
     * goes to 3*2+1 = 7.
     */
    public static int rotateIndexFront270(int width, int height, int i, int j) {
        return ((width - 1 - i) * height) + (height - 1 - j);
    }

    /**
     * Plain transpose with no flip, x*height + y: (1,0) in a 4x2 image lands at 2.
     */
    public static int rotateIndexFront90(int width, int height, int i, int j) {
        return (i * height) + j;
    }

    /**
     * Mirrored images use the front-90 mapping when the orientation is DEG_90 and front-270 for
     * any other orientation; unmirrored images use the back mapping.
     */
    @NonNull
    private IRotate getRotate(@NonNull FullImageDataParams cameraDataParams) {
        IRotate rotate;
        if (cameraDataParams.isRequireMirroring()) {
            if (cameraDataParams.getCameraOrientation() == CameraOrientation.DEG_90) {
                rotate = mRotateFront90;
            } else {
                rotate = mRotateFront270;
            }
        } else {
            rotate = mRotateBack;
        }
        return rotate;
    }

    // ----------------- API | Frame operation

    @Override
    public void captureBlit(int external_frame_buffer_w, int external_frame_buffer_h) {
        if (mPreferredSize == null) {
            return;
        }

        // Copies the offscreen image to framebuffer 0, scaled from the preferred size to the given
        // size with linear filtering. This needs a GLES 3 context and the buffer made in
        // surfaceCreated.
        GLES30.glBindFramebuffer(GLES30.GL_READ_FRAMEBUFFER, mRenderBuffer.getFrameBufferId());
        GLES30.glBindFramebuffer(GLES30.GL_DRAW_FRAMEBUFFER, 0);
        GLES30.glBlitFramebuffer(0, 0, mPreferredSize.getWidth(), mPreferredSize.getHeight(),
                0, 0, external_frame_buffer_w, external_frame_buffer_h,
                GLES30.GL_COLOR_BUFFER_BIT, GLES30.GL_LINEAR);
    }

    @Override
    public long draw() {
        // Null before the first push, because slot 3 is read while the write index is 0, and null
        // again after surfaceDestroyed; -1 tells the caller nothing was drawn.
        FrameBundle drawBuffer = this.getDrawBuffer();
        if (drawBuffer == null) {
            return -1;
        }

        // Saved before rebinding so the final pass goes to whatever framebuffer the caller had
        // bound.
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, mExternalFrameBuffer, 0);

        GLES20.glDisable(GLES20.GL_DEPTH_TEST);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mRenderBuffer.getFrameBufferId());
        GLES20.glViewport(0, 0, mPreferredSize.getWidth(), mPreferredSize.getHeight());
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        drawBuffer.draw();

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mExternalFrameBuffer[0]);
        mScreenViewport.setGLViewport();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        mTextureRGB.draw(true,
                mRenderBuffer.getTextureId(),
                mIdentityMatrix,
                mIdentityMatrix);

        GLES20.glEnable(GLES20.GL_DEPTH_TEST);

        // The timestamp stored with the drawn frame, so the caller can tell which pushed frame was
        // shown.
        return drawBuffer.getTimeStamp();
    }

    // ----------------- API | Reduced callback
    @NonNull
    @Override
    public ArEffectInfo getArEffectInfo(@NonNull String effectName) {
        return new ArEffectInfo();
    }

    // ------------------ API | RENDER THREAD

    public synchronized FrameBundle getDrawBuffer() {
        // Steps back one slot from the write index, wrapping 0 to 3: after a push into slot 2 the
        // index is 3 and slot 2 is read.
        int cameraIndex = mIndexCamera - 1;
        if (cameraIndex < 0) {
            cameraIndex = mFrameBundles.length - 1;
        }
        return mFrameBundles[cameraIndex];
    }

    @NonNull
    public synchronized FrameBundle getFrameBundle(int width, int height, int pixelFormat) {
        // A slot is reused when size and pixel format match; otherwise the old bundle is released
        // and replaced, so a resolution change reallocates each slot once.
        FrameBundle buffer = mFrameBundles[mIndexCamera];
        if (buffer == null) {
            buffer = FrameBundle.prepare(width, height, pixelFormat);
            mFrameBundles[mIndexCamera] = buffer;
        }
        else if (buffer.isNotEqualsSizeAndFormat(width, height, pixelFormat)) {
            buffer.release();
            buffer = FrameBundle.prepare(width, height, pixelFormat);
            mFrameBundles[mIndexCamera] = buffer;
        }

        return buffer;
    }

    @Override
    public ByteBuffer processImage(
            @NotNull FullImageDataParams dataParams,
            @NotNull PixelFormatType outputFormat,
            @NotNull ProcessImageParams processImageParams) {

        // Pixel formats other than these two fall through to a null return.
        if (dataParams.getPixelFormat() == ImageFormat.YUV_420_888) {

            final int w = dataParams.getWidth();
            final int h = dataParams.getHeight();
            final ByteBuffer Yb = (ByteBuffer) dataParams.getPlane0();
            final ByteBuffer Ub = (ByteBuffer) dataParams.getPlane1();
            final ByteBuffer Vb = (ByteBuffer) dataParams.getPlane2();
            // The output holds w*h four-byte pixels, placed by the chosen IRotate rather than in
            // source order.
            int size = w * h;
            ByteBuffer image = ByteBuffer.allocate(size * 4);

            IntBuffer dst = image.order(ByteOrder.nativeOrder()).asIntBuffer();

            IRotate rotate = getRotate(dataParams);

            int ys = 0;
            int uvs = 0;
            for (int i = 0; i < h; i++) {
                // U and V are subsampled 2x2, so pixel (i, j) reads chroma at (i/2, j/2). The
                // pixel stride handles interleaved planes: with stride 2, j = 5 reads byte 4 of
                // the chroma row.
                int trI = i / 2;
                for (int j = 0; j < w; j++) {
                    int trJ = j / 2;

                    int indexY = ys + (dataParams.getRowStride0() * i) + j;
                    int indexU = uvs + (dataParams.getRowStride1() * trI) + (trJ * dataParams.getPixelStride1());
                    int indexV = uvs + (dataParams.getRowStride2() * trI) + (trJ * dataParams.getPixelStride2());

                    int y0 = 0xFF & Yb.get(indexY);
                    int u0 = 0xFF & Ub.get(indexU);
                    int v0 = 0xFF & Vb.get(indexV);

                    // This is the BT.601 limited-range conversion, which offsets luma by 16 and
                    // scales it by 1.164. For Y = 235 and U = V = 128, each channel gives
                    // (int)(219 * 1.164) = 254.
                    y0 = Math.max(y0 - 16, 0);

                    int r = (int) ((y0 * 1.164f) + (1.596f * (v0 - 128)));
                    int g = (int) ((y0 * 1.164f) - (0.813f * (v0 - 128)) - (0.391f * (u0 - 128)));
                    int b = (int) ((y0 * 1.164f) + (2.018f * (u0 - 128)));

                    // Chroma terms can push a channel below 0 or above 255, so each one is clamped
                    // before packing.
                    if (r < 0) {
                        r = 0;
                    } else if (r > 255) {
                        r = 255;
                    }

                    if (g < 0) {
                        g = 0;
                    } else if (g > 255) {
                        g = 255;
                    }

                    if (b < 0) {
                        b = 0;
                    } else if (b > 255) {
                        b = 255;
                    }

                    // Packed as ARGB with alpha 255 into a native-order int, so on a little-endian
                    // device the bytes come out as B, G, R, A.
                    dst.put(rotate.getIndex(w, h, j, i), 0xFF000000 | ((r << 16)) | ((g << 8)) | b);
                }
            }

            return image;
        }
        else if (dataParams.getPixelFormat() == PixelFormat.RGBA_8888) {

            final int w = dataParams.getWidth();
            final int h = dataParams.getHeight();

            // Rewind and order act on the caller's buffer itself, so its position and byte order
            // change.
            ByteBuffer srcBuffer = (ByteBuffer) dataParams.getPlane0();
            srcBuffer.rewind();

            IntBuffer src = srcBuffer.order(ByteOrder.nativeOrder()).asIntBuffer();

            ByteBuffer image = ByteBuffer.allocate(w * h * 4);
            IntBuffer dst = image.order(ByteOrder.nativeOrder()).asIntBuffer();

            IRotate rotate = getRotate(dataParams);

            for (int i = 0; i < h; i++) {
                for (int j = 0; j < w; j++) {
                    // Row stride is in bytes, so rowStride*i/4 is the int offset of row i; with
                    // stride 4096, row 2 starts at int 2048. Pixels are moved, not altered.
                    int pixel = src.get(dataParams.getRowStride0() * i / 4 + j);
                    dst.put(rotate.getIndex(w, h, j, i), pixel);
                }
            }

            return image;
        }

        return null;
    }

    @Override
    public void enableBlur() {
        // Do nothing in SIMPLE Renderer layout
    }

    @Override
    public EditorInputManager getInputManager() {
        return null;
    }

    @Override
    public View.OnTouchListener getOnTouchListener() {
        return null;
    }

    @Override
    public void loadEffect(@NotNull String effectName) {
        // Do nothing in SIMPLE Renderer layout
    }

    @Override
    public void loadEffectAsync(@NotNull String effectName, OnEffectActivatedListener onResourceLoadedListener) {
        // Do nothing in SIMPLE Renderer layout
    }

    @Override
    public void playbackPause() {
        // Do nothing in SIMPLE Renderer layout
    }

    @Override
    public void playbackPlay() {
        // Do nothing in SIMPLE Renderer layout
    }

    @Override
    public void playbackStop() {
        // Do nothing in SIMPLE Renderer layout
    }

    @Override
    public void pushFrame(@NotNull FullImageDataParams cameraDataParams) {
        // Do nothing in SIMPLE Renderer layout
    }

    @Override
    public void pushFrameWithNumber(
            @NotNull FullImageDataParams cameraDataParams,
            long timeStamp) {

        synchronized (this) {
            // Fetching, filling and advancing run under one lock, so getDrawBuffer cannot step in
            // between filling a slot and moving past it.
            FrameBundle buffer = this.getFrameBundle(cameraDataParams.getWidth(), cameraDataParams.getHeight(), cameraDataParams.getPixelFormat());
            buffer.pushFrameWithNumber(cameraDataParams, timeStamp);

            this.switchBuffers();
        }
    }

    @Override
    public ByteBuffer readPixels(int width, int height) {
        // Do nothing in SIMPLE Renderer layout
        return null;
    }

    @Override
    public void setEffectSize(int width, int height) {
        // Do nothing in SIMPLE Renderer layout
    }

    @Override
    public void setExternalCameraTexture(int textureWidth, int textureHeight, int orientation) {
        // Do nothing in SIMPLE Renderer layout
    }

    @Override
    public void setIntensity(float value) {
        // Do nothing in SIMPLE Renderer layout
    }

    @Override
    public void setRenderConsistencyMode(@NotNull ConsistencyMode mode) {
        // Do nothing in SIMPLE Renderer layout
    }

    @Override
    public void setTextOnMask(@NotNull TextOnMaskInfo textOnMaskInfo) {
        // Do nothing in SIMPLE Renderer layout
    }

    @Override
    public void setUseExtCamTex(boolean setExtCamTex) {
        // Do nothing in SIMPLE Renderer layout
    }

    @Override
    public void unloadEffect() {
        // Do nothing in SIMPLE Renderer layout
    }

    @Override
    public void unloadEffectAsync() {
        // Do nothing in SIMPLE Renderer layout
    }

    // ------------------- API | LIFECYCLE

    @Override
    public void destroy() {
        // Do nothing in SIMPLE Renderer layout
    }

    @Override
    public void surfaceChanged(int screenWidth, int screenHeight) {
        // Fits by height: the effect takes the full screen height at the preferred aspect,
        // centered horizontally. With 720x1280 on a 1080x2400 screen, the width is 1350 and x is
        // -135, so the sides are cut off; y is always 0.
        final float screenRatio = mPreferredSize.getWidth() / (float) mPreferredSize.getHeight();

        int effectWidth = (int) (screenHeight * screenRatio);
        int effectHeight = screenHeight;

        int x = (screenWidth - effectWidth) / 2;
        int y = (screenHeight - effectHeight) / 2;

        mScreenViewport.set(x, y, effectWidth, effectHeight);
    }

    @Override
    public void surfaceCreated(int width, int height) {
        // Needs the GL context current; draw and captureBlit rely on both objects made here.
        mTextureRGB = new GLDrawTextureRGB(false);
        mRenderBuffer = RenderBuffer.prepareFrameBuffer(mPreferredSize.getWidth(), mPreferredSize.getHeight());
    }

    @Override
    public void surfaceDestroyed() {
        if (mTextureRGB != null) {
            mTextureRGB.release();
            mTextureRGB = null;
        }

        if (mRenderBuffer != null) {
            mRenderBuffer.release();
            mRenderBuffer = null;
        }

        // Held so that a concurrent push cannot fill a slot while it is being released and
        // cleared.
        synchronized (this) {
            for (int i = 0; i < mFrameBundles.length; i++) {
                if (mFrameBundles[i] != null) {
                    mFrameBundles[i].release();
                }

                mFrameBundles[i] = null;
            }
        }
    }

    // ----------- API | Helper inner functions

    public synchronized void switchBuffers() {
        // Wraps from 3 back to 0, so slots are reused in the order 0, 1, 2, 3.
        mIndexCamera++;
        if (mIndexCamera >= mFrameBundles.length) {
            mIndexCamera = 0;
        }
    }

    @Override
    public void invokeAction(@NonNull String action) {
        // Do nothing in SIMPLE Renderer layout.
    }
}
