/*
 * Supplies the default OrientationCreator, which passes degrees, face orientation and mirroring
 * unchanged to OrientationHelper.newOrientation.
 */
package com.fenriro.sdk.internal.utils;

import com.fenriro.sdk.types.FullImageData;

public final class DefaultOrientationCreator implements OrientationHelper.OrientationCreator {

    @Override
    public final FullImageData.Orientation getOrientation(int degrees, int faceOrientation, boolean mirrored) {
        // Degrees other than 90, 180 or 270 become DEG_0 there.
        return OrientationHelper.newOrientation(degrees, faceOrientation, mirrored);
    }
}
