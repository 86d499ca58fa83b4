/*
 * Carries a ChatAction holding one long timestamp, fixed at construction, with value equality: two
 * instances are equal exactly when their timestamps match.
 */
package app.chat.action;

public final class CreateMessageCollection implements ChatAction {
    public final long timeStamp;

    public CreateMessageCollection(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateMessageCollection) || this.timeStamp != ((CreateMessageCollection) obj).timeStamp) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long timeStamp = this.timeStamp;
        // Folds 64 bits into 32 like Long.hashCode. For timeStamp 0x100000002 the XOR gives
        // 0x100000003, and the int cast keeps 3.
        return (int) (timeStamp ^ (timeStamp >>> 32));
    }

    @Override
    public final String toString() {
        return "CreateMessageCollection(timeStamp=" + this.timeStamp + ")";
    }
}
