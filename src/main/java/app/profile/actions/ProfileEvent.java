/*
 * Marker interface with no members, implemented by FollowProfile, UnblockContent and RefreshPage.
 */
package app.profile.actions;

public interface ProfileEvent {
}
