package com.fenriro.sdk.core.params;

import java.util.ArrayList;

/**
 * This class is used to store data with recognition parameters
 * needed to apply to retouch feature
 * <p>
 * {@link #acneProcessing}
 * acne feature enable flag
 * <p>
 * {@link #acneUserAreas}
 * list of user selected image areas to apply Acne feature
 */
public final class ProcessImageParams {
    /**
     * The list is stored as given, and no copy is made.
     */
    final boolean acneProcessing;
    final ArrayList<PixelRectParams> acneUserAreas;

    public ProcessImageParams(
            boolean acneProcessing,
            ArrayList<PixelRectParams> acneUserAreas) {
        this.acneProcessing=acneProcessing;
        this.acneUserAreas=acneUserAreas;
    }

    @Override
    public String toString() {
        return "ProcessImageParams{"
                + "acneProcessing=" + acneProcessing
                + ",acneUserAreas=" + acneUserAreas
                + "}";
    }
    public boolean getAcneProcessing() {
        return acneProcessing;
    }
    public ArrayList<PixelRectParams> getAcneUserAreas() {
        return acneUserAreas;
    }
}
