/*
 * Stateless LinkAction used via INSTANCE; since equality depends only on the type, any PauseSound
 * equals any other and the hash is a fixed constant.
 */
package app.feed.action2;

public final class PauseSound implements LinkAction {
    public static final PauseSound INSTANCE = new PauseSound();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PauseSound)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -309069043;
    }

    @Override
    public String toString() {
        return "PauseSound";
    }
}
