/*
 * Immutable PointQuery value carrying one int type; two instances are equal exactly when their
 * type values match, and equal instances share a hash code.
 */
package app.deeplink;

public final class ChangeTypeString implements PointQuery {

    public final int type;

    public ChangeTypeString(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeTypeString)) {
            return false;
        }
        ChangeTypeString that = (ChangeTypeString) other;
        return this.type == that.type;
    }

    /**
     * Returning the int itself keeps hashes consistent with equals, e.g. type 5 hashes to 5.
     */
    public int hashCode() {
        return this.type;
    }

    public String toString() {
        return "ChangeTypeString(type=" + this.type + ")";
    }
}
