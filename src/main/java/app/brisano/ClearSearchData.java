/*
 * A stateless SearchAction used as a single shared instance through INSTANCE.
 */
package app.brisano;

public final class ClearSearchData implements SearchAction {
    public static final ClearSearchData INSTANCE = new ClearSearchData();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClearSearchData)) {
            return false;
        }
        // Every ClearSearchData is equal to every other one, which matches the fixed hash code.
        return true;
    }

    @Override
    public final int hashCode() {
        return 422859251;
    }

    @Override
    public final String toString() {
        return "ClearSearchData";
    }
}
