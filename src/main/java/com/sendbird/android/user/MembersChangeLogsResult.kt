package com.sendbird.android.user

/**
 * One page of member change logs; pass token to the next request while hasMore is true.
 */
class MembersChangeLogsResult(
    @get:SuppressWarnings("checkstyle:linelength")
    /**
     * Returns the list of users whose member state has changed.
     *
     * @return the List of changed [User]s.
     */
    val userList: List<User>,
    @get:SuppressWarnings("checkstyle:javadocmethod")
    /**
     * Returns whether there are more changed user logs to load. Returns true if there are more changed user logs to load.
     *
     * @return True if there are more changed user logs to load, False otherwise.
     */
    val hasMore: Boolean,
    @get:SuppressWarnings("checkstyle:javadocmethod")
    /**
     * Returns token used to retrieve the next list of change logs.
     *
     * @return a String containing the next token to use to load the next changed user logs.
     */
    val token: String,
    /**
     * Returns remaining time until the next request is available due to the rate limit.
     *
     * @return a Long value representing the remaining time until the next request.
     */
    val remainingTimeUntilNextRequest: Long?
)
