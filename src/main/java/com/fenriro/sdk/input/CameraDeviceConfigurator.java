package com.fenriro.sdk.input;

import android.util.Size;

/**
 * The camera settings that CameraDevice applies on commit: the lens and the sizes of the streamed
 * video frames and of still photos.
 */
public abstract class CameraDeviceConfigurator {

    public enum LensSelector {
        FRONT,
        BACK
    }

    protected Size mVideoCaptureSize = new Size(1280, 720);
    protected Size mImageCaptureSize = new Size(1280, 720);
    protected LensSelector mLens = LensSelector.FRONT;

    public void setLens(LensSelector lens) {
        mLens = lens;
    }

    public abstract void commit();
}
