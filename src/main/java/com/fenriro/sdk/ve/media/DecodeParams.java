/*
 * Holds the geometry of one decoded video stream: display size, padded buffer size, stride, slice
 * height, color format and rotation. From these it derives the expected YUV frame size, a
 * thumbnail downscale factor and 4x4 vertex and texture matrices for drawing. Every setter that
 * changes rotation, draw parameters, draw size or the codec output format recomputes the matrices,
 * so callers that hold the arrays returned by the getters see the new values in place.
 * createBitmapByParams hands the buffer layout to native code that converts a YUV frame into a
 * scaled, rotated thumbnail bitmap.
 */
package com.fenriro.sdk.ve.media;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.Matrix;
import android.util.Size;

import androidx.annotation.NonNull;

import com.fenriro.sdk.ve.data.VideoDrawParams;
import com.fenriro.sdk.ve.data.VideoScaleType;

import java.nio.ByteBuffer;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class DecodeParams {
    private static final String CROP_LEFT = "crop-left";
    private static final String CROP_RIGHT = "crop-right";
    private static final String CROP_BOTTOM = "crop-bottom";
    private static final String CROP_TOP = "crop-top";

    static {
        // Loads the native library that provides convertYUV2Bitmap.
        System.loadLibrary("native-ve-sdk");
    }

    // Vertex and texture matrices, initialized to identity
    private final float[] mVertexMatrix = new float[16];
    private final float[] mTextureMatrix = new float[16];
    /**
     * The centered pair is computed like the main pair but with a fixed center crop over the full
     * frame, whatever the current draw parameters are.
     */
    private final float[] mCenteredVertexMatrix = new float[16];
    private final float[] mCenteredTextureMatrix = new float[16];

    // Frame size from the source media format
    private final int mDisplayWidth, mDisplayHeight;
    // Decoded buffer size, at least the stride and slice height
    private int mContainerWidth, mContainerHeight;

    /**
     * Rotation read from the media format; the external rotation is added to it in
     * getFinalRotation().
     */
    private int mRotationInternal;
    private int mRotationExternal;
    private int mColorFormat;
    private int mStride;
    private int mSliceHeight;
    /**
     * Expected byte size of one YUV 4:2:0 frame: a full luma plane plus half as many bytes again
     * for chroma.
     */
    private int mNormalDataSize;
    private final Size mDisplaySize;
    /**
     * Display size with width and height swapped for 90 or 270 degrees; it is computed once in the
     * constructor.
     */
    private final Size mRotatedDisplaySize;
    /**
     * Always a power of two of at least 2 once calculateThumbOptimalScale has run, which the
     * constructor does.
     */
    private int mThumbOptimalScaleFactor = 1;

    @NonNull
    private final VideoDrawParams mCenteredDrawParams = new VideoDrawParams(
            VideoScaleType.CenterCrop.INSTANCE,
            new RectF(0f, 0f, 1f, 1f)
    );

    @NonNull
    private VideoDrawParams mDrawParams;
    private Size mDrawSize;

    /**
     * Stride, slice height and container size start equal to the display size until
     * loadMediaFormat reports the codec's real padded layout.
     */
    public DecodeParams(
            int displayWidth,
            int displayHeight,
            int rotationInternal,
            int colorFormat,
            @NonNull VideoDrawParams drawParams,
            @NonNull Size drawSize
    ) {
        Matrix.setIdentityM(mVertexMatrix, 0);
        Matrix.setIdentityM(mTextureMatrix, 0);
        Matrix.setIdentityM(mCenteredVertexMatrix, 0);
        Matrix.setIdentityM(mCenteredTextureMatrix, 0);
        mDisplayWidth = displayWidth;
        mDisplayHeight = displayHeight;
        mDisplaySize = new Size(displayWidth, displayHeight);
        mRotationInternal = rotationInternal;
        mStride = displayWidth;
        mSliceHeight = displayHeight;
        mContainerWidth = displayWidth;
        mContainerHeight = displayHeight;
        // For 1920x1080 this gives 1920 * 1080 * 3 / 2 = 3110400 bytes.
        mNormalDataSize = (mDisplayWidth * mDisplayHeight * 3) / 2;
        mColorFormat = colorFormat;

        mDrawParams = drawParams;
        mDrawSize = drawSize;

        // The matrices need the draw params and draw size, so both are assigned before this call.
        calculateDrawMatrix();
        calculateThumbOptimalScale();
        boolean isSwap = isSwapWidthHeight(getFinalRotation());
        mRotatedDisplaySize = new Size(
                isSwap ? mDisplayHeight : mDisplayWidth,
                isSwap ? mDisplayWidth : mDisplayHeight
        );
    }

    /**
     * Falls back to a 1x1 size, no rotation and YUV420 semi-planar when the format lacks those
     * keys.
     */
    public DecodeParams(
            @NonNull MediaFormat mediaFormat,
            @NonNull VideoDrawParams drawParams,
            @NonNull Size drawSize
    ) {
        this(
                mediaFormat.containsKey(MediaFormat.KEY_WIDTH) ? mediaFormat.getInteger(MediaFormat.KEY_WIDTH) : 1,
                mediaFormat.containsKey(MediaFormat.KEY_HEIGHT) ? mediaFormat.getInteger(MediaFormat.KEY_HEIGHT) : 1,
                mediaFormat.containsKey(MediaFormat.KEY_ROTATION) ? mediaFormat.getInteger(MediaFormat.KEY_ROTATION) : 0,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
                drawParams,
                drawSize
        );
    }

    /**
     * Fills the main and centered matrix pairs in place: the vertex matrix fits the rotated frame
     * into the draw size's aspect ratio, and the texture matrix applies the crop and then rotates
     * around the center.
     */
    private void calculateDrawMatrix() {
        // With no draw size the aspect ratio cannot be formed, so the matrices keep their current
        // values.
        if (mDrawSize == null) return;

        MediaMatrix.calculateAspectVertexMatrix(
                mDrawParams,
                getFinalRotation(),
                new Size(mDisplayWidth, mDisplayHeight),
                (double) mDrawSize.getWidth() / mDrawSize.getHeight(),
                mVertexMatrix
        );
        // The texture matrix is reset first because the crop and rotate steps build on whatever it
        // already holds.
        Matrix.setIdentityM(mTextureMatrix, 0);
        MediaMatrix.calculateCropTextureMatrix(mDrawParams, mTextureMatrix);
        MediaMatrix.calculateCenterRotateTextureMatrixBasedOnCurrent(
                mTextureMatrix,
                getFinalRotation()
        );

        MediaMatrix.calculateAspectVertexMatrix(
                mCenteredDrawParams,
                getFinalRotation(),
                new Size(mDisplayWidth, mDisplayHeight),
                (double) mDrawSize.getWidth() / mDrawSize.getHeight(),
                mCenteredVertexMatrix
        );
        Matrix.setIdentityM(mCenteredTextureMatrix, 0);
        MediaMatrix.calculateCropTextureMatrix(mCenteredDrawParams, mCenteredTextureMatrix);
        MediaMatrix.calculateCenterRotateTextureMatrixBasedOnCurrent(
                mCenteredTextureMatrix,
                getFinalRotation()
        );
    }

    /**
     * Accepts only non-negative multiples of 90 and throws a RuntimeException otherwise, for
     * example for 45 or -90; an unchanged angle skips the recalculation.
     */
    public void applyExternalRotate(int externalRotate) {
        if (externalRotate < 0 || externalRotate % 90 != 0)
            throw new RuntimeException("Wrong angle = " + externalRotate);
        if (mRotationExternal != externalRotate) {
            mRotationExternal = externalRotate;
            calculateDrawMatrix();
        }
    }

    /**
     * The loop doubles the scale before each test, so the result is at least 2; for a height of
     * 1080, 1080/2 = 540 exceeds 320, then 1080/4 = 270 stops the loop at 4.
     */
    public void calculateThumbOptimalScale() {
        // For 90 or 270 degrees the container width ends up as the thumbnail height, so that side
        // is measured.
        int size = isSwapWidthHeight(getFinalRotation()) ? mContainerWidth : mContainerHeight;
        int scale = 1;
        while ((size / (scale *= 2)) > 320) ;
        mThumbOptimalScaleFactor = scale;
    }

    /**
     * For a 1920x1080 frame with no rotation the scale is 4, giving a 480x270 bitmap; the
     * container size and color format let native code step over padded rows in the buffer.
     */
    @NonNull
    public Bitmap createBitmapByParams(@NotNull ByteBuffer buffer) {
        int scale = getThumbnailOptimalScaleFactor();
        int w = getThumbnailWidth();
        int h = getThumbnailHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        convertYUV2Bitmap(
                getColorFormat(),
                getContainerWidth(),
                getContainerHeight(),
                getFinalRotation(),
                w,
                h,
                scale,
                buffer,
                bitmap
        );
        return bitmap;
    }

    private static native void convertYUV2Bitmap(
            int colorFormat,
            int containerWidth,
            int containerHeight,
            int rotation,
            int outWidth,
            int outHeight,
            int scaleFactor,
            @NonNull ByteBuffer buffer,
            @NonNull Bitmap bitmap
    );

    /**
     * Equality and hashCode look only at the buffer layout fields, not at the external rotation,
     * draw params, draw size or matrices.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DecodeParams params = (DecodeParams) o;
        return (mDisplayWidth == params.mDisplayWidth) &&
                (mDisplayHeight == params.mDisplayHeight) &&
                (mContainerWidth == params.mContainerWidth) &&
                (mContainerHeight == params.mContainerHeight) &&
                (mRotationInternal == params.mRotationInternal) &&
                (mColorFormat == params.mColorFormat) &&
                (mStride == params.mStride) &&
                (mSliceHeight == params.mSliceHeight);
    }

    @NonNull
    public float[] getCenteredTextureMatrix() {
        return mCenteredTextureMatrix;
    }

    @NonNull
    public float[] getCenteredVertexMatrix() {
        return mCenteredVertexMatrix;
    }

    public int getColorFormat() {
        return mColorFormat;
    }

    public int getContainerHeight() {
        return mContainerHeight;
    }

    public int getContainerWidth() {
        return mContainerWidth;
    }

    public int getDisplayHeight() {
        return mDisplayHeight;
    }

    @NonNull
    public Size getDisplaySize() {
        return mDisplaySize;
    }

    public int getDisplayWidth() {
        return mDisplayWidth;
    }

    @NonNull
    public VideoDrawParams getDrawParams() {
        return mDrawParams;
    }

    public Size getDrawSize() {
        return mDrawSize;
    }

    /**
     * For example an internal 270 plus an external 180 gives 450 % 360 = 90.
     */
    public int getFinalRotation() {
        return (mRotationInternal + mRotationExternal) % 360;
    }

    public int getNormalDataSize() {
        return mNormalDataSize;
    }

    @NonNull
    public Size getRotatedDisplaySize() {
        return mRotatedDisplaySize;
    }

    /**
     * Uses the unpadded display size swapped for the final rotation, divided by the scale factor.
     */
    public int getThumbnailWidth() {
        int scaleFactor = getThumbnailOptimalScaleFactor();
        return (isSwapWidthHeight(getFinalRotation()) ? mDisplayHeight : mDisplayWidth) / scaleFactor;
    }

    public int getThumbnailHeight() {
        int scaleFactor = getThumbnailOptimalScaleFactor();
        return (isSwapWidthHeight(getFinalRotation()) ? mDisplayWidth : mDisplayHeight) / scaleFactor;
    }

    public int getRotationExternal() {
        return mRotationExternal;
    }

    public int getRotationInternal() {
        return mRotationInternal;
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                mDisplayWidth,
                mDisplayHeight,
                mContainerWidth,
                mContainerHeight,
                mRotationInternal,
                mColorFormat,
                mStride,
                mSliceHeight
        );
    }

    @NonNull
    public float[] getTextureMatrix() {
        return mTextureMatrix;
    }

    public int getThumbnailOptimalScaleFactor() {
        return mThumbOptimalScaleFactor;
    }

    @NonNull
    public float[] getVertexMatrix() {
        return mVertexMatrix;
    }

    /**
     * Applies only the keys present in the codec's output format. The stride and slice height are
     * read before the width and height so the container size takes the larger of each pair, for
     * example stride 1920 with width 1920 and slice height 1088 with height 1080 give a 1920x1088
     * container.
     */
    public void loadMediaFormat(@NonNull MediaFormat format) {
        if (format.containsKey(MediaFormat.KEY_STRIDE)) {
            mStride = format.getInteger(MediaFormat.KEY_STRIDE);
        }
        if (format.containsKey(MediaFormat.KEY_SLICE_HEIGHT)) {
            mSliceHeight = format.getInteger(MediaFormat.KEY_SLICE_HEIGHT);
        }
        if (format.containsKey(MediaFormat.KEY_WIDTH)) {
            mContainerWidth = Math.max(mStride, format.getInteger(MediaFormat.KEY_WIDTH));
        }
        if (format.containsKey(MediaFormat.KEY_HEIGHT)) {
            mContainerHeight = Math.max(mSliceHeight, format.getInteger(MediaFormat.KEY_HEIGHT));
        }
        if (format.containsKey(MediaFormat.KEY_COLOR_FORMAT)) {
            mColorFormat = format.getInteger(MediaFormat.KEY_COLOR_FORMAT);
        }
        if (format.containsKey(MediaFormat.KEY_ROTATION)) {
            mRotationInternal = format.getInteger(MediaFormat.KEY_ROTATION);
        }

        // The frame size now uses the padded container, for example 1920 * 1088 * 3 / 2 = 3133440
        // bytes.
        mNormalDataSize = (mContainerWidth * mContainerHeight * 3) / 2;
        // The matrices and the thumbnail scale depend on rotation and container size, so both are
        // recomputed after every format load.
        calculateDrawMatrix();
        calculateThumbOptimalScale();
    }

    /**
     * Recomputes the matrices only when the new params differ by equals.
     */
    public void setDrawParams(@NonNull VideoDrawParams drawParams) {
        if (!drawParams.equals(mDrawParams)) {
            mDrawParams = drawParams;
            calculateDrawMatrix();
        }
    }

    /**
     * Recomputes the matrices only when the new size differs from the current one.
     */
    public void setDrawSize(@NonNull Size drawSize) {
        if (!drawSize.equals(mDrawSize)) {
            mDrawSize = drawSize;
            calculateDrawMatrix();
        }
    }

    private static boolean isSwapWidthHeight(int rotation) {
        return (rotation == 90) || (rotation == 270);
    }
}
