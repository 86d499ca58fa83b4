/*
 * Stateless CreatorAction with one shared instance and no data.
 */
package creator.level;

/* Applies user to become a creator. */
public final class ApplyCreator implements CreatorAction {
    /**
     * equals accepts any ApplyCreator, so a separately built instance still matches this one.
     */
    public static final ApplyCreator INSTANCE = new ApplyCreator();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ApplyCreator)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant keeps hashing consistent with that equality.
        return 850400580;
    }

    @Override
    public final String toString() {
        return "ApplyCreator";
    }
}
