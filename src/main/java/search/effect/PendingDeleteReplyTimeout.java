/*
 * Field-less ReplyKey marker with a shared INSTANCE; any PendingDeleteReplyTimeout equals any
 * other and all hash to the same fixed constant, so separately built instances are
 * interchangeable.
 */
package search.effect;

public final class PendingDeleteReplyTimeout implements ReplyKey {

    public static final PendingDeleteReplyTimeout INSTANCE = new PendingDeleteReplyTimeout();

    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PendingDeleteReplyTimeout))
            return false;
        PendingDeleteReplyTimeout timeout = (PendingDeleteReplyTimeout) other;
        return true;
    }

    @Override
    public int hashCode() {
        return -745230356;
    }

    @Override
    public String toString() {
        return "PendingDeleteReplyTimeout";
    }

}
