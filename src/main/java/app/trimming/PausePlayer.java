/*
 * Stateless VideoTrimAction shared as INSTANCE; any PausePlayer equals any other, so the hash is
 * fixed and toString is the bare type name.
 */
package app.trimming;

public final class PausePlayer implements VideoTrimAction {
    public static final PausePlayer INSTANCE = new PausePlayer();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PausePlayer)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1558603223;
    }

    @Override
    public String toString() {
        return "PausePlayer";
    }
}
