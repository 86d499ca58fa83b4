/*
 * Stateless settings action with one shared INSTANCE; any ShareProfile equals any other, and
 * hashCode and toString return constants.
 */
package app.settings.logout;

public final class ShareProfile implements SettingsAction {
    public static final ShareProfile INSTANCE = new ShareProfile();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ShareProfile);
    }

    @Override
    public final int hashCode() {
        return -746011716;
    }

    @Override
    public final String toString() {
        return "ShareProfile";
    }
}
