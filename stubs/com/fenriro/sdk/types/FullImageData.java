// Stand-in for the AR SDK's native binding com.fenriro.sdk.types.FullImageData (library "fenriro"),
// which the tree does not hold: a camera or photo frame handed to the effect engine. It keeps what it
// is given; with no native engine behind it, nothing reads the pixels.
package com.fenriro.sdk.types;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.media.Image;
import android.util.Size;

import androidx.annotation.Nullable;

import com.fenriro.sdk.effect_player.CameraOrientation;
import com.fenriro.sdk.effect_player.ColorRange;
import com.fenriro.sdk.effect_player.ColorStd;

import java.nio.Buffer;

public final class FullImageData {

    public static final class Orientation {
        public final CameraOrientation cameraOrientation;
        public final boolean requireMirroring;
        public final int faceOrientation;

        public Orientation(CameraOrientation cameraOrientation, boolean requireMirroring, int faceOrientation) {
            this.cameraOrientation = cameraOrientation;
            this.requireMirroring = requireMirroring;
            this.faceOrientation = faceOrientation;
        }
    }

    private final int mWidth;
    private final int mHeight;
    private final int mPixelFormat;
    private final Orientation mOrientation;
    private final ColorRange mColorRange;
    private final ColorStd mColorStd;

    private FullImageData(int width, int height, int pixelFormat, Orientation orientation, ColorRange colorRange, ColorStd colorStd) {
        mWidth = width;
        mHeight = height;
        mPixelFormat = pixelFormat;
        mOrientation = orientation;
        mColorRange = colorRange;
        mColorStd = colorStd;
    }

    public FullImageData(Bitmap bitmap, Orientation orientation) {
        this(bitmap.getWidth(), bitmap.getHeight(), PixelFormat.RGBA_8888, orientation, ColorRange.FULL, ColorStd.BT601);
    }

    public FullImageData(Image image, Orientation orientation) {
        this(image.getWidth(), image.getHeight(), image.getFormat(), orientation, ColorRange.VIDEO, ColorStd.BT601);
    }

    public FullImageData(Buffer plane, Size size, int rowStride, Orientation orientation) {
        this(size.getWidth(), size.getHeight(), PixelFormat.RGBA_8888, orientation, ColorRange.FULL, ColorStd.BT601);
    }

    public FullImageData(Size size, Buffer plane0, Buffer plane1, Buffer plane2,
                         int rowStride0, int rowStride1, int rowStride2,
                         int pixelStride0, int pixelStride1, int pixelStride2, Orientation orientation) {
        this(size, plane0, plane1, plane2, rowStride0, rowStride1, rowStride2, pixelStride0, pixelStride1,
                pixelStride2, orientation, null, ColorRange.VIDEO, ColorStd.BT601);
    }

    public FullImageData(Size size, Buffer plane0, Buffer plane1, Buffer plane2,
                         int rowStride0, int rowStride1, int rowStride2,
                         int pixelStride0, int pixelStride1, int pixelStride2, Orientation orientation,
                         @Nullable Object releaseCallback, ColorRange colorRange, ColorStd colorStd) {
        this(size.getWidth(), size.getHeight(), ImageFormat.YUV_420_888, orientation, colorRange, colorStd);
    }

    public FullImageFormat getFormat() {
        return new FullImageFormat(mWidth, mHeight, Rotation.values()[mOrientation.cameraOrientation.ordinal()]);
    }

    public int getPixelFormat() {
        return mPixelFormat;
    }

    public Orientation getOrientation() {
        return mOrientation;
    }

    public ColorRange getColorRange() {
        return mColorRange;
    }

    public ColorStd getColorStd() {
        return mColorStd;
    }
}
