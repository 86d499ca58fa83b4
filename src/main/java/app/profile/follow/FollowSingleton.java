/*
 * Exposes one shared, eagerly created instance through INSTANCE; it holds no state.
 */
package app.profile.follow;

public final class FollowSingleton {
    public static final FollowSingleton INSTANCE = new FollowSingleton();
}
