/*
 * Immutable holder of one int titleRes with value-based equality and hashing.
 */
package profile.follow;

public final class TitleRes {
    public final int titleRes;

    public TitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    @Override
    public String toString() {
        // The label reads Data rather than TitleRes, so logs show that name.
        return "Data(titleRes=" + this.titleRes + ")";
    }

    @Override
    public int hashCode() {
        // The int itself is the hash, so equal values always hash alike.
        return this.titleRes;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TitleRes) {
                TitleRes that = (TitleRes) other;
                if (this.titleRes == that.titleRes) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
