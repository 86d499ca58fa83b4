// Stand-in for the AR SDK's native binding com.fenriro.sdk.types.FrameData (library "fenriro"), which the tree does not
// hold: the frame bundle handed to a frame processor; it keeps the images added to it.
package com.fenriro.sdk.types;

import java.util.ArrayList;
import java.util.List;

public final class FrameData {
    private final List<FullImageData> mFullImages = new ArrayList<>();

    public void addFullImg(FullImageData fullImageData) {
        mFullImages.add(fullImageData);
    }

    /** The format of the first image added. */
    public FullImageFormat getFullImgFormat() {
        return mFullImages.get(0).getFormat();
    }
}
