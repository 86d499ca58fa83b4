package app.profile.follow;

/**
 * A single shared instance with no state, created eagerly when the class loads.
 */
public final class ProfileRepositorySingleton {
    public static final ProfileRepositorySingleton INSTANCE = new ProfileRepositorySingleton();
}
