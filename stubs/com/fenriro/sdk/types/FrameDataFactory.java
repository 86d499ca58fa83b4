// Stand-in for the AR SDK's native binding com.fenriro.sdk.types.FrameDataFactory (library "fenriro"),
// which the tree does not hold: makes an empty FrameData.
package com.fenriro.sdk.types;

public final class FrameDataFactory {
    private FrameDataFactory() {
    }

    public static FrameData createFrameData() {
        return new FrameData();
    }

    public static FrameData create() {
        return createFrameData();
    }
}
