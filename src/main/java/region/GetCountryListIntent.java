/*
 * A stateless singleton intent with no fields, so every instance equals every other and INSTANCE
 * is the one to use.
 */
package region;

public final class GetCountryListIntent implements RegionIntent {
    public static final GetCountryListIntent INSTANCE = new GetCountryListIntent();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetCountryListIntent)) {
            return false;
        }
        GetCountryListIntent getCountryListIntent = (GetCountryListIntent) obj;
        return true;
    }

    public final int hashCode() {
        // A fixed constant, consistent with equals treating all instances as equal.
        return 483996153;
    }

    public final String toString() {
        return "GetCountryListIntent";
    }
}
