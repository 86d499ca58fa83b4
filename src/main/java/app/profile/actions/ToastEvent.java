/*
 * Marker interface with no members, implemented by ShowUnblockedToast among the shown types.
 */
package app.profile.actions;

public interface ToastEvent {
}
