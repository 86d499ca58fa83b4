/*
 * PointAction carrying one double points value, compared and hashed by its bit pattern.
 */
package app.deeplink;

public final class UpdateLivePoints implements PointAction {

    public final double points;

    public UpdateLivePoints(double points) {
        this.points = points;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateLivePoints)) {
            return false;
        }
        UpdateLivePoints that = (UpdateLivePoints) other;
        // Double.compare rather than == treats NaN as equal to itself and tells 0.0 apart from
        // -0.0, matching the doubleToLongBits hash below.
        return Double.compare(this.points, that.points) == 0;
    }

    public int hashCode() {
        return (int) (Double.doubleToLongBits(this.points) ^ (Double.doubleToLongBits(this.points) >>> 32));
    }

    public String toString() {
        return "UpdateLivePoints(points=" + this.points + ")";
    }
}
