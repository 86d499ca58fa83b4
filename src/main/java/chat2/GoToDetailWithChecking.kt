/*
 * Carries a user's id, name, avatar and channel URL; processIntent passes all four to
 * ChannelSyncJob.
 */
package chat2

data class GoToDetailWithChecking(val userId: String, val name: String, val avatar: String, val url: String) : ChannelListAction
