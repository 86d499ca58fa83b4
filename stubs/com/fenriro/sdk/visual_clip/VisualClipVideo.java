// Stand-in for the AR SDK's native binding com.fenriro.sdk.visual_clip.VisualClipVideo (library
// "fenriro"), which the tree does not hold: one video clip handed to theme analysis.
package com.fenriro.sdk.visual_clip;

public final class VisualClipVideo {
    public final String path;
    public final float startPosition;
    public final float duration;

    public VisualClipVideo(String path, float startPosition, float duration) {
        this.path = path;
        this.startPosition = startPosition;
        this.duration = duration;
    }
}
