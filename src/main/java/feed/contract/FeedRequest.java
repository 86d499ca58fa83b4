package feed.contract;

import base.ListItem;

/**
 * Marker type: adds no members beyond ListItem.
 */
public interface FeedRequest extends ListItem {}
