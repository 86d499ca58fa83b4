/*
 * A stateless ProfileEvent value that ProfileResultCollector sends as an effect after a failed
 * result.
 */
package app.profile3;

public final class LoadProfileAvatarEvent implements ProfileEvent {
    public static final LoadProfileAvatarEvent INSTANCE = new LoadProfileAvatarEvent();

    public final boolean equals(Object other) {
        // Any instance of the class counts as equal, which matches the constant hashCode.
        return this == other || (other instanceof LoadProfileAvatarEvent);
    }

    public final int hashCode() {
        return -334198734;
    }

    public final String toString() {
        return "LoadProfileAvatar";
    }
}
