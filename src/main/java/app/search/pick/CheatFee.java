/*
 * Immutable event carrying one integer fee. Two events are equal when their fees match, and the
 * fee itself is the hash, so equal events always hash alike.
 */
package app.search.pick;

public final class CheatFee implements PickEvent {
    public final int fee;

    public CheatFee(int fee) {
        this.fee = fee;
    }

    public final int getFee() {
        return this.fee;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheatFee)) {
            return false;
        }
        CheatFee cheatFee = (CheatFee) other;
        return this.fee == cheatFee.fee;
    }

    public final int hashCode() {
        return this.fee;
    }

    public final String toString() {
        return new StringBuilder("CheatFee(fee=").append(this.fee).append(")").toString();
    }
}
