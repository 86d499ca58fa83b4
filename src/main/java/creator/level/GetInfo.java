/*
 * Data-free CreatorAction used through its single shared instance.
 */
package creator.level;

/* Requests the level info. */
public final class GetInfo implements CreatorAction {
    public static final GetInfo INSTANCE = new GetInfo();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Any GetInfo equals any other, so extra instances still match INSTANCE.
        if (!(obj instanceof GetInfo)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1599343870;
    }

    @Override
    public final String toString() {
        return "GetInfo";
    }
}
