/*
 * Fieldless LinkAction shared through INSTANCE; equals accepts any GetSoundInfo, so separate
 * instances stay interchangeable and all return one fixed hash.
 */
package app.feed.action2;

public final class GetSoundInfo implements LinkAction {
    public static final GetSoundInfo INSTANCE = new GetSoundInfo();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetSoundInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 2091429115;
    }

    @Override
    public String toString() {
        return "GetSoundInfo";
    }
}
