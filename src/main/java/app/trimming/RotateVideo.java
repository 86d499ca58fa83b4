/*
 * VideoTrimAction with no fields, used through INSTANCE; instanceof alone decides equality, so all
 * RotateVideo objects match and share a constant hash.
 */
package app.trimming;

public final class RotateVideo implements VideoTrimAction {
    public static final RotateVideo INSTANCE = new RotateVideo();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RotateVideo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -2098322030;
    }

    @Override
    public String toString() {
        return "RotateVideo";
    }
}
