/*
 * A stateless singleton effect with no fields. All instances compare equal, and
 * RegionSelectedAction sends INSTANCE through the view model.
 */
package region;

public final class RegionSelectedEffect implements RegionEffect {
    public static final RegionSelectedEffect INSTANCE = new RegionSelectedEffect();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegionSelectedEffect)) {
            return false;
        }
        RegionSelectedEffect selectedEffect = (RegionSelectedEffect) obj;
        return true;
    }

    public final int hashCode() {
        // A fixed constant that agrees with equals treating every instance as equal.
        return -331801110;
    }

    public final String toString() {
        return "RegionSelectedEffect";
    }
}
