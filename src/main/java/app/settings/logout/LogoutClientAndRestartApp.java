/*
 * Stateless logout command with one shared INSTANCE; any LogoutClientAndRestartApp equals any
 * other, hashCode is constant, and toString returns the class name.
 */
package app.settings.logout;

public final class LogoutClientAndRestartApp implements LogoutCommand {
    public static final LogoutClientAndRestartApp INSTANCE = new LogoutClientAndRestartApp();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LogoutClientAndRestartApp);
    }

    @Override
    public final int hashCode() {
        return -92605481;
    }

    @Override
    public final String toString() {
        return "LogoutClientAndRestartApp";
    }
}
