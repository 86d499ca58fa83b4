/*
 * Marker type for profile effects; it declares no members, and LoadProfileAvatarEvent implements
 * it.
 */
package app.profile3;

public abstract interface ProfileEvent {
}
