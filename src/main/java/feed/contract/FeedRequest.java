/*
 * Marker interface that puts feed requests under ListItem, with no members of its own.
 */
package feed.contract;

import recycler.ListItem;

public interface FeedRequest extends ListItem {}
