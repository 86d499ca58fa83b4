/*
 * A fieldless RatioSelectionAction shared as INSTANCE; equality checks the type alone, so all
 * instances are equal and hash to one constant.
 */
package app.trimming;

public final class ChangeRatioSelection implements RatioSelectionAction {
    public static final ChangeRatioSelection INSTANCE = new ChangeRatioSelection();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeRatioSelection)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 952216650;
    }

    @Override
    public String toString() {
        return "ChangeRatioSelection";
    }
}
