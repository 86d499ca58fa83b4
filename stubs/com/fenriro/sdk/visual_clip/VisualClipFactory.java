// Stand-in for the AR SDK's native binding com.fenriro.sdk.visual_clip.VisualClipFactory (library
// "fenriro"), which the tree does not hold: makes the stand-in VisualClip, which picks no themes.
package com.fenriro.sdk.visual_clip;

import java.util.ArrayList;

public final class VisualClipFactory {
    private VisualClipFactory() {
    }

    public static VisualClip create(String musicDbPath, ArrayList<String> visualEffects, ArrayList<String> transitions,
                                    VisualClipListener listener) {
        return (videos, framesAmount, themesAmount) -> new ArrayList<>();
    }
}
