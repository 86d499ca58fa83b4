package profile;

/**
 * What a follow list page asks of its view model (ProfileFollowViewModel): load the next page
 * (GetProfiles), reload (Refresh), follow (RequestFollowProfile), unfollow (UnFollowProfile),
 * withdraw a pending request (DeleteFollowRequest) or remove a follower (RefuseFollow).
 */
public interface ProfileAction {
}
