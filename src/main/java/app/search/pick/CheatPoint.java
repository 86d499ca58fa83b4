/*
 * Immutable event carrying one integer point value, compared by that value alone. The hash is the
 * point itself; for example, CheatPoint(5) hashes to 5, so equal events share a hash.
 */
package app.search.pick;

public final class CheatPoint implements PickEvent {
    public final int point;

    public CheatPoint(int point) {
        this.point = point;
    }

    public final int getPoint() {
        return this.point;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheatPoint)) {
            return false;
        }
        CheatPoint cheatPoint = (CheatPoint) other;
        return this.point == cheatPoint.point;
    }

    public final int hashCode() {
        return this.point;
    }

    public final String toString() {
        return new StringBuilder("CheatPoint(point=").append(this.point).append(")").toString();
    }
}
