/*
 * A singleton intent with no fields. equals holds for every SetRegionIntent, so INSTANCE is the
 * only value callers need.
 */
package region;

public final class SetRegionIntent implements RegionIntent {
    public static final SetRegionIntent INSTANCE = new SetRegionIntent();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetRegionIntent)) {
            return false;
        }
        SetRegionIntent setRegionIntent = (SetRegionIntent) obj;
        return true;
    }

    public final int hashCode() {
        // A constant hash, consistent with equals treating all instances as equal.
        return 391803699;
    }

    public final String toString() {
        return "SetRegionIntent";
    }
}
