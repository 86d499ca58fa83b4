/*
 * Immutable VideoTrimAction carrying a trimIn and trimOut pair of longs, with getters, field-wise
 * equality and a hash built from both values.
 */
package app.trimming;

public final class UpdateTrimmer implements VideoTrimAction {
    public final long trimIn;
    public final long trimOut;

    public UpdateTrimmer(long trimIn, long trimOut) {
        this.trimIn = trimIn;
        this.trimOut = trimOut;
    }

    public final long getTrimIn() {
        return this.trimIn;
    }

    public final long getTrimOut() {
        return this.trimOut;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateTrimmer)) {
            return false;
        }
        UpdateTrimmer that = (UpdateTrimmer) other;
        if (this.trimIn != that.trimIn) {
            return false;
        }
        return this.trimOut == that.trimOut;
    }

    @Override
    public int hashCode() {
        long trimIn = this.trimIn;
        long trimOut = this.trimOut;
        // Each long is folded to an int as x ^ (x >>> 32), then the trimIn fold is multiplied by
        // 31 and the trimOut fold added. For trimIn 1000 and trimOut 5000 the high halves are
        // zero, giving 1000*31 + 5000 = 36000.
        return ((int) (trimOut ^ (trimOut >>> 32))) + ((((int) (trimIn ^ (trimIn >>> 32))) * 31));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UpdateTrimmer(trimIn=");
        sb.append(this.trimIn);
        sb.append(", trimOut=");
        // That pair prints as UpdateTrimmer(trimIn=1000, trimOut=5000).
        return sb.append(this.trimOut).append(")").toString();
    }
}
