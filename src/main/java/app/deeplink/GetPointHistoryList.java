/*
 * PointQuery carrying a start and end date as longs; the only constructor sets both to 0, and
 * equality and hashing use both fields.
 */
package app.deeplink;

public final class GetPointHistoryList implements PointQuery {

    public final long startDate;
    public final long endDate;

    public GetPointHistoryList() {
        this.startDate = 0L;
        this.endDate = 0L;
    }

    public final long getStartDate() {
        return this.startDate;
    }

    public final long getEndDate() {
        return this.endDate;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetPointHistoryList)) {
            return false;
        }
        GetPointHistoryList that = (GetPointHistoryList) other;
        return this.startDate == that.startDate && this.endDate == that.endDate;
    }

    public int hashCode() {
        long j = this.startDate;
        long j2 = this.endDate;
        // Folds each long to an int by XORing its high and low 32 bits, then combines them as
        // start * 31 + end; with both dates 0, as the constructor leaves them, the result is 0.
        return ((int) (j ^ (j >>> 32))) * 31 + ((int) (j2 ^ (j2 >>> 32)));
    }

    public String toString() {
        return "GetPointHistoryList(startDate=" + this.startDate + ", endDate=" + this.endDate + ")";
    }
}
