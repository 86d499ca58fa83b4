/*
 * Effect carrying one flag, isAccepted; two instances are equal exactly when their flags match,
 * and the hash code follows that flag.
 */
package feed;

public final class MarketingResultEffect implements Effect {
    public final boolean isAccepted;

    public MarketingResultEffect(boolean isAccepted) {
        this.isAccepted = isAccepted;
    }

    public final boolean isAccepted() {
        return this.isAccepted;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof MarketingResultEffect) && this.isAccepted == ((MarketingResultEffect) obj).isAccepted);
    }

    public int hashCode() {
        boolean accepted = this.isAccepted;
        // The square of 0 or 1 is itself, so true hashes to 1 (1 * 1) and false to 0 (0 * 0),
        // matching equals.
        return (accepted ? 1 : 0) * (accepted ? 1 : 0);
    }

    public String toString() {
        return new StringBuilder().append("ShowMarketingResultEffect(isAccepted=").append(this.isAccepted).append(")").toString();
    }
}
