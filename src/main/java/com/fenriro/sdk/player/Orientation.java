/*
 * Maps the four right-angle rotations to enum constants and back.
 */
package com.fenriro.sdk.player;


public enum Orientation {
    UP,
    LEFT,
    DOWN,
    RIGHT;

    public static Orientation fromDegrees(int orientation) {
        if (orientation == 0) {
            return UP;
        } else if (orientation == 90) {
            return LEFT;
        } else if (orientation == 180) {
            return DOWN;
        } else if (orientation == 270) {
            return RIGHT;
        } else {
            throw new RuntimeException("Unknown degrees value: " + orientation);
        }
    }

    public int degrees() {
        // Relies on declaration order: UP gives 0, LEFT 90, DOWN 180, RIGHT 270, matching
        // fromDegrees. Reordering the constants breaks that round trip.
        return ordinal() * 90;
    }
}
