/*
 * Marker interface that GetAllChannelsAction and LoadMoreChannelsAction implement to mark
 * themselves as channel-list actions.
 */
package chat2;

public abstract interface ChannelListAction {
}
