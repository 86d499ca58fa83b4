// Stand-in for the AR SDK's native theme analysis com.fenriro.sdk.visual_clip.VisualClip (library
// "fenriro"), which the tree does not hold: with no engine to look at the frames it picks no themes.
package com.fenriro.sdk.visual_clip;

import java.util.ArrayList;

public interface VisualClip {
    ArrayList<String> process(ArrayList<VisualClipVideo> videos, int framesAmount, int themesAmount);
}
