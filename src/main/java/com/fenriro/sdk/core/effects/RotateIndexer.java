/*
 * Adapts one of SimpleEffectPlayer's three static index mappings to IRotate, chosen by a code
 * fixed at construction.
 */
package com.fenriro.sdk.core.effects;

public final class RotateIndexer implements SimpleEffectPlayer.IRotate {

    public final int rotation;

    public RotateIndexer(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public final int getIndex(int width, int height, int i, int j) {
        switch (rotation) {
            case 0:
                return SimpleEffectPlayer.rotateIndexBack(width, height, i, j);
            case 1:
                return SimpleEffectPlayer.rotateIndexFront270(width, height, i, j);
            // Any code other than 0 or 1 uses the front-90 mapping.
            default:
                return SimpleEffectPlayer.rotateIndexFront90(width, height, i, j);
        }
    }

}
