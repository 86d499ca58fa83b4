// Stand-in for the video SDK's camera-frame texture holder (com.fenriro.sdk.core.gl.FrameBundle), which
// the tree does not hold: it keeps the frame's size, format and timestamp; no texture is uploaded or
// drawn.
package com.fenriro.sdk.core.gl;

import androidx.annotation.NonNull;

import com.fenriro.sdk.core.params.FullImageDataParams;

public class FrameBundle {

    private final int mWidth;
    private final int mHeight;
    private final int mPixelFormat;
    private long mTimeStamp = -1;

    private FrameBundle(int width, int height, int pixelFormat) {
        mWidth = width;
        mHeight = height;
        mPixelFormat = pixelFormat;
    }

    @NonNull
    public static FrameBundle prepare(int width, int height, int pixelFormat) {
        return new FrameBundle(width, height, pixelFormat);
    }

    public boolean isNotEqualsSizeAndFormat(int width, int height, int pixelFormat) {
        return mWidth != width || mHeight != height || mPixelFormat != pixelFormat;
    }

    public void pushFrameWithNumber(@NonNull FullImageDataParams params, long timeStamp) {
        mTimeStamp = timeStamp;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public void draw() {
    }

    public void release() {
    }
}
