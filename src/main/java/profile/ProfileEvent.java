package profile;

/**
 * What a follow list page's view model tells the page: stop the pull to refresh (HideRefresh),
 * show the list's message (RefreshLoadMore), reload the profile whose lists are shown
 * (RefreshProfile) or take the stored personal profile again (ReloadLocalPersonalProfile).
 */
public interface ProfileEvent {
}
