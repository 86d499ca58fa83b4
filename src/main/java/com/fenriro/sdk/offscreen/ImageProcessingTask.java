/*
 * Holds one image's size, format, timestamp, orientation and pixel buffer so that its delivery to
 * a listener can be queued as a Runnable. run() passes them to OffscreenPlayerThread and picks the
 * result path or the data path by mode.
 */
package com.fenriro.sdk.offscreen;

import java.nio.ByteBuffer;

public final class ImageProcessingTask implements Runnable {
    public final int                 mode;
    public final ImageProcessedListener listener;
    public final int                 width;
    public final int                 height;
    public final OEPImageFormat      format;
    public final long                timestamp;
    public final ImageOrientation    orientation;
    /**
     * The buffer is passed on as given; this class never changes its position or limit.
     */
    public final ByteBuffer          buffer;

    public ImageProcessingTask(ImageProcessedListener listener, int width, int height, OEPImageFormat format, long timestamp, ImageOrientation orientation,
            ByteBuffer buffer, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.width = width;
        this.height = height;
        this.format = format;
        this.timestamp = timestamp;
        this.orientation = orientation;
        this.buffer = buffer;
    }

    @Override
    public final void run() {
        // Mode 0 selects deliverImageResult, and every other value, negative ones included, falls
        // through to deliverImageData.
        switch (mode) {
            case 0:
                OffscreenPlayerThread.deliverImageResult(listener, width, height, format, timestamp, orientation, buffer);
                break;
            default:
                OffscreenPlayerThread.deliverImageData(listener, width, height, format, timestamp, orientation, buffer);
                break;
        }
    }
}
