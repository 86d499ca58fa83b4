/*
 * Stateless settings action with one shared INSTANCE; any LogOutFirebase equals any other, and
 * hashCode and toString are constants.
 */
package app.settings.logout;

public final class LogOutFirebase implements SettingsAction {
    public static final LogOutFirebase INSTANCE = new LogOutFirebase();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LogOutFirebase);
    }

    @Override
    public final int hashCode() {
        return 1512812547;
    }

    @Override
    public final String toString() {
        return "LogOutFirebase";
    }
}
