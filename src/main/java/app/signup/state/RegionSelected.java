/*
 * Stateless sign-up event with one shared instance, emitted by RegionSelectionLambda; equality is
 * by type and hashCode is a fixed constant.
 */
package app.signup.state;

public final class RegionSelected implements SignUpEvent {
    public static final RegionSelected INSTANCE = new RegionSelected();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof RegionSelected;
    }

    public int hashCode() {
        return 577700490;
    }

    public String toString() {
        return "RegionSelected";
    }
}
