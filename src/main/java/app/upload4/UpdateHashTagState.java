/*
 * Feed event holding a single isShow flag, with value equality on that flag.
 */
package app.upload4;

public final class UpdateHashTagState implements FeedEvent {
    public final boolean isShow;

    public UpdateHashTagState(boolean z) {
        this.isShow = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdateHashTagState) && this.isShow == ((UpdateHashTagState) obj).isShow;
    }

    @Override
    public final int hashCode() {
        // True hashes to 1 and false to 0, which agrees with equals.
        return this.isShow ? 1 : 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("UpdateHashTagState(isShow=").append(this.isShow).append(")").toString();
    }
}
