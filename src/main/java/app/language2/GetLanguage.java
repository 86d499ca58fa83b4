/*
 * Stateless language action singleton with no fields. Equals accepts any GetLanguage instance, so
 * INSTANCE and any other instance are interchangeable.
 */
package app.language2;

public final class GetLanguage implements LanguageAction {
    public static final GetLanguage INSTANCE = new GetLanguage();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetLanguage)) {
            return false;
        }
        GetLanguage otherData = (GetLanguage) other;
        return true;
    }

    /**
     * The fixed hash matches that equality.
     */
    @Override
    public final int hashCode() {
        return -642778525;
    }

    @Override
    public final String toString() {
        return "GetLanguage";
    }
}
