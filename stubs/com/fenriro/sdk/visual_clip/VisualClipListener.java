// Stand-in for the AR SDK's native binding com.fenriro.sdk.visual_clip.VisualClipListener (library
// "fenriro"), which the tree does not hold: asked whether theme analysis should go on.
package com.fenriro.sdk.visual_clip;

public interface VisualClipListener {
    boolean shouldContinueProcessing(int completedFramesCount, int totalFramesCount);
}
