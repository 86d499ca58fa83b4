/*
 * Builds 4x4 column-major float matrices (android.opengl.Matrix layout) that rotate, scale and
 * crop texture coordinates or scale vertex positions for video drawing. Each method writes into a
 * caller-supplied 16-float array. Most overwrite it.
 * calculateCenterRotateTextureMatrixBasedOnCurrent composes with the array's current contents.
 * calculateCropTextureMatrix applies its steps on top of whatever dst already holds. Rotations
 * turn about the texture center (0.5, 0.5) using two shared translation matrices built once in the
 * static initializer.
 */
package com.fenriro.sdk.ve.media;

import android.graphics.RectF;
import android.opengl.Matrix;
import android.util.Size;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.gl.BnBGLUtils;
import com.fenriro.sdk.ve.data.VideoDrawParams;
import com.fenriro.sdk.ve.data.VideoScaleType;

import org.apache.commons.math3.linear.LUDecomposition;
import org.apache.commons.math3.linear.MatrixUtils;
import org.apache.commons.math3.linear.RealMatrix;

/**
 * Collection of functions to calculate transformation matrices that affects on the
 * vertex and texture coordinates
 */
public final class MediaMatrix {

    /**
     * Shift by +0.5 and -0.5 in x and y. They are only read as inputs to multiplyMM and never
     * written after class initialization.
     */
    private static final float[] TRANSLATE_POSITIVE_MATRIX;
    private static final float[] TRANSLATE_NEGATIVE_MATRIX;

    static {
        TRANSLATE_POSITIVE_MATRIX = BnBGLUtils.getNewIdentityMatrix();
        Matrix.translateM(TRANSLATE_POSITIVE_MATRIX, 0, 0.5f, 0.5f, 0);

        TRANSLATE_NEGATIVE_MATRIX = BnBGLUtils.getNewIdentityMatrix();
        Matrix.translateM(TRANSLATE_NEGATIVE_MATRIX, 0, -0.5f, -0.5f, 0);
    }

    private MediaMatrix() { }

    /**
     * Calculates affine transformation matrix for texture mapping
     */
    public static void calculateAffineRotateTextureMatrix(
            int rotationDegrees,
            int srcWidth,
            int srcHeight,
            int dstWidth,
            int dstHeight,
            @NonNull float[] dst
    ) {
        // Columns are the source points (0,0), (0,1) and (1,1) in homogeneous form. The last row
        // of ones lets the solved 2x3 matrix carry a translation.
        double[][] src = { { 0, 0, 1 }, { 0, 1, 1 }, { 1, 1, 1 } };

        final double xq = (float) srcWidth / dstWidth, yq = (float) srcHeight / dstHeight;
        double[][] dCoords = { { 0, 0, 1 }, { 0, 1, 1 } };
        // Each branch lists where those three points land, scaled by xq and yq. For example,
        // srcWidth 1920 and dstWidth 1280 give xq = 1.5. An angle other than 0, 90, 180 or 270
        // keeps the default rows, which map the points to themselves (identity).
        if (0 == rotationDegrees) {
            dCoords = new double[][] { { 0, 0, xq }, { 0, yq, yq } };
        } else if (90 == rotationDegrees) {
            dCoords = new double[][] { { 0, xq, xq }, { yq, yq, 0 } };
        } else if (180 == rotationDegrees) {
            dCoords = new double[][] { { xq, xq, 0 }, { yq, 0, 0 } };
        } else if (270 == rotationDegrees) {
            dCoords = new double[][] { { xq, 0, 0 }, { 0, 0, yq } };
        }

        final RealMatrix y = MatrixUtils.createRealMatrix(dCoords);
        final RealMatrix x = MatrixUtils.createRealMatrix(src);

        final LUDecomposition decomp = new LUDecomposition(x);
        // Solves A * src = dCoords for the 2x3 affine matrix A by multiplying with src's inverse.
        // src is constant and non-singular.
        final RealMatrix solution = y.multiply(decomp.getSolver().getInverse());

        // Lays A out row-major with z passed through, then transposes into column-major order.
        // This gives u' = a00*u + a01*v + a02 and v' = a10*u + a11*v + a12.
        Matrix.transposeM(dst, 0, new float[] {
                (float) solution.getEntry(0, 0), (float) solution.getEntry(0, 1), 0,
                (float) solution.getEntry(0, 2), (float) solution.getEntry(1, 0), (float) solution.getEntry(1, 1),
                0, (float) solution.getEntry(1, 2), 0, 0, 1, 0, 0, 0, 0, 1
        }, 0);
    }

    /**
     * Calculates affine transformation vertex matrix for aspect ratio mapping
     */
    public static void calculateAspectVertexMatrix(
            @NonNull VideoDrawParams videoDrawParams,
            int rotationDegrees,
            @NonNull Size videoBufferSize,
            double targetAspect,
            @NonNull float[] dst
    ) {
        final RectF cropRect = videoDrawParams.getNormalizedCropRect();
        double videoWidth = cropRect.width() * videoBufferSize.getWidth();
        double videoHeight = cropRect.height() * videoBufferSize.getHeight();
        // At 90 or 270 degrees the displayed frame is the crop turned on its side, so width and
        // height swap in the aspect.
        final boolean transformedSize = 90 == rotationDegrees || 270 == rotationDegrees;

        final double videoAspect = transformedSize ? videoHeight / videoWidth : videoWidth / videoHeight;

        final double sx, sy;
        // CenterCrop scales the longer side past the target so the frame fills it; any other scale
        // type shrinks one side to fit. For a 1920x1080 crop (aspect 1.78) and a square target
        // (1.0), CenterCrop gives sx = 1.78 and sy = 1. Other types give sx = 1 and sy = 0.5625.
        if (videoDrawParams.getScaleType() instanceof VideoScaleType.CenterCrop && targetAspect < videoAspect ||
                !(videoDrawParams.getScaleType() instanceof VideoScaleType.CenterCrop) && targetAspect > videoAspect) {
            sx = videoAspect / targetAspect;
            sy = 1.;
        } else {
            sy = targetAspect / videoAspect;
            sx = 1.;
        }

        Matrix.setIdentityM(dst, 0);
        Matrix.scaleM(dst, 0, (float) sx, (float) sy, 1);
    }

    /**
     * Calculates central rotate texture matrix
     */
    public static void calculateCenterRotateTextureMatrix(float[] inOut, int rotationDegrees) {
        final float[] degMatrix = new float[16];
        final float[] temp = new float[16];
        Matrix.setIdentityM(degMatrix, 0);
        Matrix.setRotateM(degMatrix, 0, -rotationDegrees, 0, 0, 1);
        // Builds T(+0.5) * R * T(-0.5), which turns coordinates about the texture center. The
        // angle is negated, so positive degrees rotate clockwise. The previous contents of inOut
        // are discarded.
        Matrix.multiplyMM(temp, 0, TRANSLATE_POSITIVE_MATRIX, 0, degMatrix, 0);
        Matrix.multiplyMM(inOut, 0, temp, 0, TRANSLATE_NEGATIVE_MATRIX, 0);
    }

    /**
     * Calculates central rotate texture matrix based on current
     */
    public static void calculateCenterRotateTextureMatrixBasedOnCurrent(float[] inOut, int rotationDegrees) {
        final float[] degMatrix = BnBGLUtils.getNewIdentityMatrix();
        final float[] temp = BnBGLUtils.getNewIdentityMatrix();
        final float[] matrix = BnBGLUtils.getNewIdentityMatrix();
        Matrix.setRotateM(degMatrix, 0, -rotationDegrees, 0, 0, 1);
        Matrix.multiplyMM(temp, 0, TRANSLATE_POSITIVE_MATRIX, 0, degMatrix, 0);
        Matrix.multiplyMM(matrix, 0, temp, 0, TRANSLATE_NEGATIVE_MATRIX, 0);
        // Pre-multiplies, so the existing transform is applied first and the center rotation after
        // it.
        Matrix.multiplyMM(inOut, 0, matrix, 0, inOut, 0);
    }

    /**
     * Calculates normalized crop matrix for texture transformation
     */
    public static void calculateCropTextureMatrix(@NonNull VideoDrawParams videoDrawParams, @NonNull float[] dst) {
        // For a crop of left 0.1, top 0.2, right 0.9, bottom 0.7, this translates by (0.1, 0.3)
        // and scales by (0.8, 0.5). Texture (0,0) then maps to (0.1, 0.3) and (1,1) to (0.9, 0.8).
        final RectF cropRect = videoDrawParams.getNormalizedCropRect();
        // Invert Y: texture coordinates grow upwards
        Matrix.translateM(dst, 0, cropRect.left, 1f - cropRect.bottom, 0);
        // translateM and scaleM post-multiply dst in place, so dst must already hold a valid
        // matrix such as identity.
        Matrix.scaleM(dst, 0, cropRect.width(), cropRect.height(), 1);
    }
}
