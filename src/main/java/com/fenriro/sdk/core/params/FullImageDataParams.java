package com.fenriro.sdk.core.params;

import android.graphics.Bitmap;
import android.media.Image;

import androidx.annotation.Keep;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * This class is used to store data of the full image
 * to process frame using YUV/ARGB camera input or video file or high quality photo
 * <p>
 * {@link #width}
 * image width
 * <p>
 * {@link #height}
 * image height
 * <p>
 * {@link #cameraOrientation}
 * current rotation of the camera sensor
 * @hide
 */

@Keep
public class FullImageDataParams {
    public enum Type  {
        PUSH_FRAME, PLAY_VIDEO, HQ_PHOTO
    };

    /**
     * Set once per constructor; it tells which of the plane buffers or the bitmap holds the
     * pixels.
     */
    private final Type type;
    private int width;
    private int height;
    // works when type is PUSH_FRAME or PLAY_VIDEO
    private Buffer plane0;
    private Buffer plane1;
    private Buffer plane2;
    private int rowStride0;
    private int rowStride1;
    private int rowStride2;
    private int pixelStride0;
    private int pixelStride1;
    private int pixelStride2;
    //------------------------------------------------
    private int pixelFormat;
    private CameraOrientation cameraOrientation;
    private boolean requireMirroring;
    private int faceOrientation;

    /**
     * Works when type is HQ_PHOTO
     */
    private Bitmap image;

    /**
     * @hide
     */
    public FullImageDataParams(
            int width, int height,
            Buffer plane0, Buffer plane1, Buffer plane2,
            int rowStride0, int rowStride1, int rowStride2,
            int pixelStride0, int pixelStride1, int pixelStride2,
            CameraOrientation cameraOrientation,
            boolean requireMirroring,
            int faceOrientation,
            int pixelFormat) {
        // This constructor always marks the frame as PUSH_FRAME, whatever buffers are passed in.
        this.type = Type.PUSH_FRAME;
        this.width = width;
        this.height = height;
        this.plane0 = plane0;
        this.plane1 = plane1;
        this.plane2 = plane2;
        this.rowStride0 = rowStride0;
        this.rowStride1 = rowStride1;
        this.rowStride2 = rowStride2;
        this.pixelStride0 = pixelStride0;
        this.pixelStride1 = pixelStride1;
        this.pixelStride2 = pixelStride2;
        this.pixelFormat = pixelFormat;
        this.cameraOrientation = cameraOrientation;
        this.requireMirroring = requireMirroring;
        this.faceOrientation = faceOrientation;
    }

    /**
     * Using camera2Api
     *
     * @param image {@link Image} camera image
     * @param requireMirroring whether or not mirroring must be applied
     * @param faceOrientation face orientation value
     * @hide
     */
    public FullImageDataParams(
            Image image,
            CameraOrientation cameraOrientation,
            boolean requireMirroring,
            int faceOrientation) {
        this.type = Type.PUSH_FRAME;
        // A three-or-more-plane image is read as YUV and a one-plane image as packed pixels; any
        // other plane count leaves every field except the type at its default, with zero width,
        // height and null planes.
        Image.Plane[] planes = image.getPlanes();

        // Only the first three planes are read; any extra planes are ignored.
        if (planes != null && planes.length >= 3) {
            this.width = image.getWidth();
            this.height = image.getHeight();
            this.cameraOrientation = cameraOrientation;
            this.faceOrientation = faceOrientation;
            this.requireMirroring = requireMirroring;

            this.plane0 = planes[0].getBuffer();
            this.plane1 = planes[1].getBuffer();
            this.plane2 = planes[2].getBuffer();
            this.rowStride0 = planes[0].getRowStride();
            this.rowStride1 = planes[1].getRowStride();
            this.rowStride2 = planes[2].getRowStride();
            this.pixelStride0 = planes[0].getPixelStride();
            this.pixelStride1 = planes[1].getPixelStride();
            this.pixelStride2 = planes[2].getPixelStride();
            this.pixelFormat = image.getFormat();
        }

        if (planes != null && planes.length == 1) {
            this.width = image.getWidth();
            this.height = image.getHeight();
            this.cameraOrientation = cameraOrientation;
            this.faceOrientation = faceOrientation;
            this.requireMirroring = requireMirroring;

            this.plane0 = planes[0].getBuffer();
            // Unused planes are left null with zero strides, so readers must check the plane count
            // before touching plane1 or plane2.
            this.plane1 = null;
            this.plane2 = null;
            this.rowStride0 = planes[0].getRowStride();
            this.rowStride1 = 0;
            this.rowStride2 = 0;
            this.pixelStride0 = planes[0].getPixelStride();
            this.pixelStride1 = 0;
            this.pixelStride2 = 0;
            this.pixelFormat = image.getFormat();
        }
    }

    /**
     * @hide
     */
    public FullImageDataParams(
            Buffer videoFrame, int width, int height,
            int rgbRowStride,
            CameraOrientation cameraOrientation,
            boolean requireMirroring,
            int faceOrientation) {
        this.type = Type.PLAY_VIDEO;
        this.width = width;
        this.height = height;
        this.cameraOrientation = cameraOrientation;
        this.faceOrientation = faceOrientation;
        this.requireMirroring = requireMirroring;

        this.plane0 = videoFrame;
        this.plane1 = null;
        this.plane2 = null;
        this.rowStride0 = rgbRowStride;
        this.rowStride1 = 0;
        this.rowStride2 = 0;
        // The video frame is taken as packed four-byte RGBA pixels, so a 720-pixel row needs at
        // least 2880 bytes in rgbRowStride.
        this.pixelStride0 = 4; // rgba
        this.pixelStride1 = 0;
        this.pixelStride2 = 0;
        // Non-zero here only flags packed RGBA input, unlike the camera constructors, which store
        // the Image format.
        this.pixelFormat = 1; // just not 0
    }

    /**
     * @hide
     */
    public FullImageDataParams(
            Bitmap image,
            CameraOrientation cameraOrientation,
            boolean requireMirroring,
            int faceOrientation) {

        // Only four-byte pixels are accepted, so the strides set below match the bitmap memory.
        if (image.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new RuntimeException("Only ARGB_8888 Bitmap's supported!");
        }

        this.type = Type.HQ_PHOTO;
        this.image = image;

        this.width = image.getWidth();
        this.height = image.getHeight();
        this.cameraOrientation = cameraOrientation;
        this.faceOrientation = faceOrientation;
        this.requireMirroring = requireMirroring;

        // Copies the whole bitmap into a direct buffer, with rows padded as getRowBytes reports; a
        // 1080-pixel-wide bitmap with 1920 rows and 4320 row bytes needs 8,294,400 bytes.
        final ByteBuffer buffer = ByteBuffer.allocateDirect(image.getRowBytes() * this.height);
        // The copy takes the buffer's position forward to its end, and plane0 is stored as it
        // stands, without a rewind.
        image.copyPixelsToBuffer(buffer);

        this.plane0 = buffer;
        this.plane1 = null;
        this.plane2 = null;
        this.rowStride0 = image.getRowBytes();
        this.rowStride1 = 0;
        this.rowStride2 = 0;
        this.pixelStride0 = 4; // rgba
        this.pixelStride1 = 0;
        this.pixelStride2 = 0;
        this.pixelFormat = 1; // just not 0
    }
    /**
     * Get camera orientation
     */
    public CameraOrientation getCameraOrientation() {
        return cameraOrientation;
    }

    /**
     * Direct face position
     */
    public int getFaceOrientation() {
        return faceOrientation;
    }

    /**
     * Get frame height
     */
    public int getHeight() {
        return height;
    }

    /**
     * Get bitmap image if Type is HQ_PHOTO
     *
     * @hide
     */
    public Bitmap getImage() {
        return image;
    }

    /**
     * Get pixelFormat
     */
    public int getPixelFormat() {
        return pixelFormat;
    }

    /**
     * Get pixelStride of plane ind 0
     */
    public int getPixelStride0() {
        return pixelStride0;
    }

    /**
     * Get pixelStride of plane ind 1
     */
    public int getPixelStride1() {
        return pixelStride1;
    }

    /**
     * Get pixelStride of plane ind 2
     */
    public int getPixelStride2() {
        return pixelStride2;
    }

    /**
     * Get plane 0. Only for YUV formats. Elsewhere it is RGBA
     */
    public Buffer getPlane0() {
        return this.plane0;
    }

    /**
     * Get plane 1. Only for YUV formats
     */
    public Buffer getPlane1() {
        return this.plane1;
    }

    /**
     * Get plane 2. Only for YUV formats
     */
    public Buffer getPlane2() {
        return this.plane2;
    }

    /**
     * Get rowStride of plane ind 0
     */
    public int getRowStride0() {
        return rowStride0;
    }

    /**
     * Get rowStride of plane ind 1
     */
    public int getRowStride1() {
        return rowStride1;
    }

    /**
     * Get rowStride of plane ind 2
     */
    public int getRowStride2() {
        return rowStride2;
    }

    /**
     * Get type
     *
     * @hide
     */
    public Type getType() {
        return type;
    }

    /**
     * Get frame width
     */
    public int getWidth() {
        return width;
    }

    /**
     * Whether or not mirroring must be applied
     */
    public boolean isRequireMirroring() {
        return requireMirroring;
    }
}
