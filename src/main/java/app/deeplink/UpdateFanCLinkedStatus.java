/*
 * PointAction carrying a single isLinked flag, with value equality on that flag.
 */
package app.deeplink;

public final class UpdateFanCLinkedStatus implements PointAction {
    public final boolean isLinked;

    public UpdateFanCLinkedStatus(boolean isLinked) {
        this.isLinked = isLinked;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateFanCLinkedStatus)) {
            return false;
        }
        UpdateFanCLinkedStatus that = (UpdateFanCLinkedStatus) other;
        return this.isLinked == that.isLinked;
    }

    public int hashCode() {
        // Maps true to 1 and false to 0, so the two possible values get distinct hashes and equal
        // objects always share one.
        return this.isLinked ? 1 : 0;
    }

    public String toString() {
        return "UpdateFanCLinkedStatus(isLinked=" + this.isLinked + ")";
    }
}
