/*
 * LinkAction without fields, used through the single INSTANCE.
 */
package app.feed.action2;

public final class StopTrackingProgress implements LinkAction {
    public static final StopTrackingProgress INSTANCE = new StopTrackingProgress();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StopTrackingProgress)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The constant hash stays consistent with equals, under which any two StopTrackingProgress
        // objects are equal, including ones created apart from INSTANCE.
        return -1979135110;
    }

    @Override
    public String toString() {
        return "StopTrackingProgress";
    }
}
