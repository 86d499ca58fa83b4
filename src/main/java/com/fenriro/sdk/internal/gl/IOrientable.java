package com.fenriro.sdk.internal.gl;

import com.fenriro.sdk.player.Orientation;

/**
 * Something that can be turned to an orientation and mirrored.
 */
public interface IOrientable {
    void setOrientation(Orientation orientation, boolean mirroring);
}
