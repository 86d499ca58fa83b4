package com.fenriro.sdk.frame;

import java.nio.ByteBuffer;

/**
 * Provides access to frame image data.
 */
public class FramePixelBuffer {
    /**
     * Data of all planes.
     */
    private final ByteBuffer  mData;
    /**
     * Data format.
     */
    private final FramePixelBufferFormat mFormat;

    /**
     * Number of the planes.
     */
    private final int mNumberOfPlanes;

    /**
     * Array: {Y-plane offset, U-plane offset, V-plane offset}.
     */
    private final int[] mOffsetOfPlane;
    /**
     * Array: {Y-plane bytesPerRow, U-plane bytesPerRow, V-plane bytesPerRow}.
     */
    private final int[] mBytesPerRow;
    /**
     * Array: {Y-plane bytesPerPixel, U-plane bytesPerPixel, V-plane bytesPerPixel}
     */
    private final int[] mBytesPerPixel;

    /**
     * One entry per plane, indexed like the offset arrays: 1 entry for single-plane formats, 3 for
     * I420.
     */
    private final int[] mWidths;
    private final int[] mHeights;


    /**
     * Data container for a single-plane or an I420 image.
     * As YUV format can house different ordering of planes and number of bytes per pixels,
     * provides bytes per pixels and bytes per row variables that helps define sample geometry.
     */
    public FramePixelBuffer(
            ByteBuffer data,
            int[] planesOffset,
            int[] planesBytesPerRow,
            int[] planesBytesPerPixel,
            int width,
            int height,
            FramePixelBufferFormat format
    ) {
        mData = data;
        mFormat = format;
        // Only single-plane 8-bit and I420 layouts are accepted; the caller's arrays are kept as
        // given and must cover every plane index used.
        if (format.isBpc8()) {
            mNumberOfPlanes = 1;

            mOffsetOfPlane = planesOffset;
            mBytesPerRow = planesBytesPerRow;
            mBytesPerPixel = planesBytesPerPixel;

            mWidths = new int[]{width};
            mHeights = new int[]{height};

        } else if (format.isI420()) {
            mNumberOfPlanes = 3;

            mOffsetOfPlane = planesOffset;
            mBytesPerRow = planesBytesPerRow;
            mBytesPerPixel = planesBytesPerPixel;

            // Chroma planes use integer halving, so odd sizes round down: a 641x481 frame gives
            // 320x240 U and V planes.
            mWidths = new int[]{width, width / 2, width / 2};
            mHeights = new int[]{height, height / 2, height / 2};

        } else {
            // Fails at construction, so every getter can assume one of the two known layouts.
            throw new RuntimeException("Unknown format: " + format);
        }
    }


    /**
     * Returns byte buffer data. Note: data for all planes stored in one byte buffer
     */
    public ByteBuffer getBuffer() {
        // The same instance is returned; getPlane moves its position and limit.
        return mData;
    }

    /**
     * Returns number of bytes in a pixel of the first plane.
     */
    public int getBytesPerPixel() {
        return mBytesPerPixel[0];
    }

    /**
     * Returns number of bytes in a pixel from the target plane.
     * Note: plane 0 - brightness(Y), plane 1 - color(U), plane 2 - color(V), both color planes are half length by x and y axis
     */
    public int getBytesPerPixelOfPlane(int plane) {
        // plane must be below getNumberOfPlanes(), otherwise the array index throws.
        return mBytesPerPixel[plane];
    }

    /**
     * Returns number of bytes in one row of the pixels of the first plane.
     */
    public int getBytesPerRow() {
        return mBytesPerRow[0];
    }

    /**
     * Returns number of bytes in one row of the pixels from the target plane.
     */
    public int getBytesPerRowOfPlane(int plane) {
        return mBytesPerRow[plane];
    }

    /**
     * Returns target frame format
     */
    public FramePixelBufferFormat getFormat() {
        return mFormat;
    }

    /**
     * Returns height of the target frame
     */
    public int getHeight() {
        return mHeights[0];
    }

    /**
     * Returns height of the target plane
     */
    public int getHeightOfPlane(int planeIndex) {
        return mHeights[planeIndex];
    }

    /**
     * Returns number of frame planes
     */
    public int getNumberOfPlanes() {
        return mNumberOfPlanes;
    }

    /**
     * Returns offset of the target plane
     */
    public int getOffsetOfPlane(int plane) {
        return mOffsetOfPlane[plane];
    }

    /**
     * Returns sliced plane data from initial byte buffer data
     */
    public ByteBuffer getPlane(int planeIndex) {
        int offset = getOffsetOfPlane(planeIndex);
        int bpr = getBytesPerRowOfPlane(planeIndex);
        int height = getHeightOfPlane(planeIndex);
        int width = getWidthOfPlane(planeIndex);

        // reset the limit left by a previous call so that any plane offset can be reached
        mData.limit(mData.capacity());
        mData.position(offset);
        // The limit stops just after the last used byte, not a whole final row, so row padding
        // after the last row isn't needed. With offset 0, stride 1024, height 480 and width 1000,
        // the limit is 479*1024+1000 = 491496. Because width is used as a byte count, this assumes
        // one byte per pixel.
        mData.limit(offset + (height - 1) * bpr + width);
        // The slice shares content with mData but has its own position and limit, so it stays
        // valid after the next getPlane call resets mData.
        ByteBuffer plane = mData.slice();
        return plane;
    }

    /**
     * Returns width of the target frame
     */
    public int getWidth() {
        return mWidths[0];
    }

    /**
     * Returns width of the target plane
     */
    public int getWidthOfPlane(int planeIndex) {
        return mWidths[planeIndex];
    }

}
