package followrequest

/**
 * What the inbox screens send to BaseInboxViewModel (load, refresh, follow, accept or refuse a
 * follow request); BaseInboxViewModel.processIntent reads it as FollowRequestIntent.
 */
interface RequestAction

typealias FollowRequestIntent = RequestAction

typealias AcceptFollowAction = AcceptFollow
typealias RefuseFollowAction = RefuseFollow

/** What BaseInboxViewModel sends back to its screen (stop refreshing, a request accepted). */
interface BackPressTarget
