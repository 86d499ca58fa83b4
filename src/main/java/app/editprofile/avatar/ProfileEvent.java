/*
 * A member-less marker type for profile events, such as OnDeletedAvatar.
 */
package app.editprofile.avatar;

public interface ProfileEvent {
}
