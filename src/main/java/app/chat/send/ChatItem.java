package app.chat.send;

import list.ListItem;

/**
 * Marker type that adds no members beyond ListItem.
 */
public interface ChatItem extends ListItem {
}
